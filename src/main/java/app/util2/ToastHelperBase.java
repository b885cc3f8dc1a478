package app.util2;

/**
 * Declares an empty abstract base class with no members.
 */
public abstract class ToastHelperBase {
   
}
