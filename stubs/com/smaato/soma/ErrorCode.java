// Stand-in for the Smaato SOMA error codes.
package com.smaato.soma;

public enum ErrorCode {
	NO_ERROR
}
