package events;

/** The server name found for the folder of type typeId (jalvelin.FolderType typeId). */
public final class FolderInfoEvent {
    public final int typeId;
    public final String folderName;

    public FolderInfoEvent(int typeId, String folderName) {
        this.typeId = typeId;
        this.folderName = folderName;
    }
}
