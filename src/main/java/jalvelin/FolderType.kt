package jalvelin

/**
 * The four folders the app lists, by type id 1 to 4. folderName is the server name tried first,
 * fallbackName the one tried when the first does not exist (see DeferredTask case 17).
 */
enum class FolderType(
    @JvmField val typeId: Int,
    @JvmField val folderName: String,
    @JvmField val fallbackName: String,
) {
    INBOX(1, "INBOX", "收件箱"),
    SENT_MESSAGES(2, "Sent Messages", "已发送"),
    DRAFTS(3, "Drafts", "草稿箱"),
    DELETED_MESSAGES(4, "Deleted Messages", "已删除");

    companion object {
        @JvmField
        val all: List<FolderType> = entries
    }
}
