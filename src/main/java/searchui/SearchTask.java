package searchui;

import java.util.ArrayList;
import java.util.Arrays;

import javax.mail.Folder;
import javax.mail.Store;

import jalvelin.AppSettings;
import jalvelin.MailLambda;

import kotlin.jvm.functions.Function1;

/**
 * The search run on AppSettings.executor (id 1): the keywords join the history, then every
 * message of the current folder (the inbox when none is open yet) is matched by MailLambda type 0.
 * Each match goes to onMatch, the number found to onDone, a failure's message to onError.
 */
public final class SearchTask implements Runnable {
    public final Object onError;
    public final Object keywords;
    public final Object onMatch;
    public final Object onDone;
    public final int id;

    public SearchTask(Object onError, Object keywords, Object onMatch, Object onDone, int id) {
        this.onError = onError;
        this.keywords = keywords;
        this.onMatch = onMatch;
        this.onDone = onDone;
        this.id = id;
    }

    @Override
    public final void run() {
        String keywords = (String) this.keywords;
        Function1 onError = (Function1) this.onError;
        SearchHistory.add(keywords);
        try {
            Folder folder = AppSettings.currentFolder;
            if (folder == null) {
                Store store = AppSettings.store;
                if (store == null) {
                    onError.invoke("搜索失败");
                    return;
                }
                folder = store.getFolder("INBOX");
            }
            if (!folder.isOpen()) {
                folder.open(Folder.READ_ONLY);
            }
            ArrayList messages = new ArrayList(Arrays.asList(folder.getMessages()));
            new MailLambda(0, this.onDone, keywords, this.onMatch).invoke(messages);
        } catch (Exception exception) {
            exception.printStackTrace();
            onError.invoke("搜索失败");
        }
    }
}
