package signin.api;

/**
 * Parameter type that keeps SignInOptions' constructor apart; it carries nothing.
 */
public final class SignInOptionsMarker {
}
