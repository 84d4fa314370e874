package unnamed;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;

public final class CommonUtil {
    /**
     * Appends i and then s to sb and returns all of sb's contents, including any text already in
     * it. For example, an empty builder with 7 and "px" gives "7px".
     */
    public static String appendIntAndString(int i,String s,StringBuilder sb){
        sb.append(i);
        sb.append(s);
        return sb.toString();
    }

    // Left out (README): a sum over a measurement-SDK size helper of another SDK release; the served
    // release has no such member and nothing calls this.
    // /**
    //  * Adds i2, i3 and i4 to the result of zzlm.ه(i). Int addition wraps silently on overflow.
    //  */
    // public static int addValues(int i,int i2,int i3,int i4){
    //     return zzlm.ه(i)+i2+i3+i4;
    // }

    /**
     * A null argument fails every instanceof test and ends in IllegalArgumentException.
     */
    public static void closeResource(AutoCloseable ac) throws Exception {
        if (ac instanceof AutoCloseable) {
            ac.close();
        }
        else if (ac instanceof ExecutorService) {
            ExecutorUtil.shutdownAndAwait((ExecutorService)ac);
        }
        else if (ac instanceof TypedArray) {
            ((TypedArray)ac).recycle();
        }
        else if (ac instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever)ac).release();
        }
        else if (ac instanceof MediaDrm) {
            ((MediaDrm)ac).release();
        }
        else if (ac instanceof DrmManagerClient) {
            ((DrmManagerClient)ac).release();
        }
        else if (ac instanceof ContentProviderClient) {
            ((ContentProviderClient)ac).release();
        }
        else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Appends s and then c, and returns all of sb's contents.
     */
    public static String appendStringAndChar(StringBuilder sb,String s,char c){
        sb.append(s);
        sb.append(c);
        return sb.toString();
    }
}
