package com.ralterix.mail.core

/**
 * One folder tab: its type (jalvelin.FolderType typeId, 1 to 4), the title shown, the folder's
 * name on the server (empty until resolved) and its message count.
 */
class FolderBean(val typeId: Int, val title: String, var folderName: String, var count: Int)
