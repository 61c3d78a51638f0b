// Stand-in for the Smaato SOMA ad types.
package com.smaato.soma;

public enum AdType {
	ALL, TEXT, IMAGE, VIDEO, RICHMEDIA
}
