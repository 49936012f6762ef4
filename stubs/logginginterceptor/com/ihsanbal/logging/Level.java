// Stand-in for LoggingInterceptor (com.ihsanbal.logging, not served by any registry): how much of a call is logged.
package com.ihsanbal.logging;

public enum Level {
    /** The request line and the response code, with the time taken. */
    BASIC
}
