package app.files

/**
 * The kinds of file a user can pick and share.
 */
enum class MediaType {
    IMAGE,
    VIDEO,
    PDF,
    AUDIO
}
