// Stand-in for the Smaato SOMA ad downloader.
package com.smaato.soma;

public interface AdDownloaderInterface {
}
