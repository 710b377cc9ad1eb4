/*
 * Gathers string values used across the program as public static fields of one class, so other
 * code reads them by class name without creating an instance. The fields are static but not final,
 * so an assignment from any code changes the value that every later reader sees, and nothing here
 * orders or guards such writes.
 */
package app.constants;

/**
 * The class declares no constructor, so Java supplies a public no-argument one, yet none of its
 * fields belong to an instance.
 */
public class StringConstants {

    public static String darkTheme = "dark";
    /**
     * Ends with an equals sign, so a value concatenated after it forms a key-equals-value pair.
     */
    public static String popExitAnimPrefix = "getPopExitAnim=";
    public static String userAttributesKey = "user_attributes";
    public static String layoutResultKey = "layoutResult";
    public static String backingKey = "backing";
    public static String billingClientName = "BillingClient";
    public static String cancelPaymentLabel = "Cancel Payment";
    public static String paramNullMessage = "Param value can't be null";
    public static String nameKey = "name";
    public static String defaultEmojiConfigClass = "emoji2.text.DefaultEmojiConfig";
    public static String gmsClientName = "GmsClient";
    public static String hasSampleDescriptionIndexKey = "hasSampleDescriptionIndex";
    /**
     * Begins with a comma and a space, so it joins onto text already built: "a" + this + "b" gives
     * "a, constraints=b".
     */
    public static String constraintsSeparator = ", constraints=";
    public static String setDefaultSampleFlagsName = "setDefaultSampleFlags";
    public static String followUsWhatsKey = "followUsWhats1";
    public static String identifierA112 = "A112";
    public static String booleanArrayTypeName = "boolean[]";
    public static String privateKeyEncryptionKey = "PRIVATE_KEY_ENCRYPTION";
    public static String placeholderText = "zzz";
    public static String missingLocationHeaderMessage = "Missing Location header in redirect";
    public static String tinkName = "TINK";
    public static String iidFallbackMessage = "Failed to resolve IID implementation package, falling back";
    public static String firebaseStorageVersionHeader = "X-Firebase-Storage-Version";
    public static String dataNetworkTypeKey = "data_network_type";
    public static String erCode = "ER";
    public static String firebaseComponentsPrefix = "com.google.firebase.components:";
    /**
     * Ends with a trailing space, so a value appended after it reads apart from the last word.
     */
    public static String cursorLengthErrorMessage = "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were ";
    public static String nilUuid = "00000000-0000-0000-0000-000000000000";
    public static String publishableKeyProviderName = "publishableKeyProvider";
    public static String indexLabel = "Index:";
    public static String callOptionsKey = "callOptions";
    public static String viewModelStoreExpression = "requireActivity().viewModelStore";
    public static String gostEngineNotInitMessage = "GOST28147 engine not initialised";
    public static String itName = "it";
    public static String errorDescriptionKey = "errorDescription";
    /**
     * Ends with a space, so a name concatenated after it follows as a separate word.
     */
    public static String keyEntryExistsMessage = "There is a key entry with the name ";
    public static String enabledKey = "enabled";
    public static String secondPlaceholderText = "zze";
    public static String bufferGifDecoderName = "BufferGifDecoder";
    public static String inMemoryDatabaseName = ":memory:";
    public static String applicationServiceKey = "_applicationService";
    /**
     * Follows the same leading comma-and-space pattern as the constraints separator, ending in an
     * equals sign for the appended value.
     */
    public static String sizeToIntrinsicsSeparator = ", sizeToIntrinsics=";
    public static String huCode = "HU";
    public static String fragmentManagerName = "FragmentManager";
    public static String oneValue = "1";
    public static String emptyString = "";
    public static String xChaCha20ParamsPrefix = "XChaCha20Poly1305 Parameters (variant: ";
    public static String sect283k1CurveName = "sect283k1";
    public static String launcherCounterChangedAction = "com.anddoes.launcher.COUNTER_CHANGED";
    public static String getUnknown1Name = "getUnknown_1";
    public static String versionString = "24.0.0";
    public static String joiningRequestMessage = "Joining ongoing request for: ";
    /**
     * Stops after "state=" inside an open parenthesis, so the text is balanced only once something
     * that closes it is appended.
     */
    public static String getExtrasNotConnectedMessage = "getExtras() called while not connected (state=";
    public static String purchaseStateKey = "purchaseState";
    public static String valueKey = "value";
    /**
     * Holds an opening markup tag with no closing tag in the string itself.
     */
    public static String lastCreditMarkup = "Last credit <strong>";

}
