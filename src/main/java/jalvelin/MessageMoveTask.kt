/*
 * Runs synchronously as a Runnable against the current folder and store held in AppSettings.
 * Target folder names come from AppSettings.folderName per FolderType, and when restoring, the
 * account address decides where the message goes. Exactly one callback fires per run, carrying a
 * delete-failure or restore-failure message on failure.
 */
package jalvelin

import javax.mail.Flags
import javax.mail.Message
import javax.mail.internet.InternetAddress

/**
 * action 0 copies the message to the deleted folder (from drafts or the deleted folder it is deleted
 * for good). Any other value copies it to the sent folder or the inbox. In both cases the message is
 * then flagged and the current folder expunged; a failure stops before that.
 * Callbacks run on the calling thread.
 */
class MessageMoveTask(
        val message: Message,
        val onFailed: ((String)->Unit),
        val onSuccess: ()->Unit,
        val action:Int
    ):Runnable{
    override fun run() {
        try{
            when(action){
                0->{//删除逻辑
                    val currentFolderName= AppSettings.currentFolder?.fullName
                    //当前文件夹是草稿箱或已删除时不复制，直接删除
                    if (currentFolderName !=AppSettings.folderName(FolderType.DRAFTS) && AppSettings.currentFolder?.fullName !=AppSettings.folderName(FolderType.DELETED_MESSAGES)){
                        val deletedFolderName= AppSettings.folderName(FolderType.DELETED_MESSAGES)
                        // An empty deleted-folder name fails before any flag is set, so the
                        // message is left untouched.
                        if (deletedFolderName.isNotEmpty()){
                            val toFolder= AppSettings.store?.getFolder(deletedFolderName)
                            AppSettings.currentFolder?.copyMessages(arrayOf(message),toFolder)
                        }
                        else{
                            onFailed("删除失败")
                            return
                        }
                    }
                    // Flagging and then expunging removes the message from the current folder;
                    // without the expunge it would only be marked as deleted.
                    message.setFlag(Flags.Flag.DELETED,true)
                    AppSettings.currentFolder?.expunge()
                    onSuccess()
                }
                else->{//恢复到收件箱或已发送
                    val recipients= message.getRecipients(Message.RecipientType.TO)
                    if (recipients!=null){
                        val fromAddress=(message.from as Array<InternetAddress>)[0].address?:""
                        val recipientAddress=(recipients as Array<InternetAddress>)[0].address?:""
                        var folderToMove=""
                        // Both checks run and the inbox is tested last, so a message from and to
                        // the account itself goes back to the inbox. Only the first sender and the
                        // first recipient are compared.
                        if (fromAddress== AppSettings.accountAddress()){
                            folderToMove= AppSettings.folderName(FolderType.SENT_MESSAGES)
                        }
                        if (recipientAddress== AppSettings.accountAddress()){
                            folderToMove= AppSettings.folderName(FolderType.INBOX)
                        }
                        // When neither address is the account's, no folder is chosen and the
                        // restore fails without changing the message.
                        if (folderToMove.isNotEmpty()){
                            val toFolder= AppSettings.store?.getFolder(folderToMove)
                            AppSettings.currentFolder?.copyMessages(arrayOf(message),toFolder)
                        }
                        else{
                            onFailed("恢复失败")
                            return
                        }
                        message.setFlag(Flags.Flag.DELETED,true)
                        AppSettings.currentFolder?.expunge()
                        onSuccess()
                    }
                    else{
                        onFailed("恢复失败")
                    }
                }
            }
        }catch (e:Exception){
            // Any exception ends here and reports the failure message that matches action, whether
            // it comes from the copy, the address casts, an empty address array or onSuccess
            // itself.
            e.printStackTrace()
            if (action==0){
                onFailed("删除失败")
            }else{
                onFailed("恢复失败")
            }
        }
    }
}
