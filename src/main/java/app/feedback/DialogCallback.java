package app.feedback;

/**
 * One callback under the names its implementers override: DialogHelper calls onAction(), which
 * runs onCallback(), then onRetry(), then onConfirm(), so overriding any one of them is enough.
 */
public interface DialogCallback {
    default void onAction() {
        onCallback();
    }

    default void onCallback() {
        onRetry();
    }

    default void onRetry() {
        onConfirm();
    }

    default void onConfirm() {
    }
}
