package net.velnovia.core.exception;

/**
 * A failure of the client that is reported to the user.
 */
public class ApplicationException extends Exception {

    public ApplicationException(String message, Throwable cause) {
        super(message, cause);
    }
}
