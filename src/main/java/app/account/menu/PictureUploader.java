package app.account.menu;

/**
 * Names a newly chosen profile picture after its file, with the leading "/", as it is appended to
 * the picture folder's URL.
 */
public class PictureUploader {

    public String extractPictureName(String photoPath) {
        return photoPath.substring(photoPath.lastIndexOf('/'));
    }
}
