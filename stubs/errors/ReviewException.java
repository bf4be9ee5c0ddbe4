// Stand-in for the Play in-app review library's ReviewException (not served under this name):
// a failed review request with its error code (-1: no Play Store).
package errors;

public class ReviewException extends Exception {
    private final int errorCode;

    public ReviewException(int errorCode, int statusCode) {
        super("Review error " + errorCode + " (status " + statusCode + ")");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
