/*
 * The AdError subtype that AdController creates. It adds no state and passes code and message
 * straight to AdError.
 */
package unnamed;

public class AdRequestError extends AdError {

    public AdRequestError(int code, String message) {
        super(code, message);
    }
}
