/*
 * Names and stores card images in an app-private folder. The constructor keeps both network
 * sources and creates filesDir/cards/images up front. The static createImageFile only builds a
 * File path for a card and a format and writes nothing to disk.
 */
package app.find.repository;

import android.content.Context;

import app.find.network.NetworkDataSource;

import app.find.network.NetworkImageLoader;

import app.sharing3.DeviceApi;

import com.samsung.android.app.find.core.model.lostmode.ImageFormat;

import java.io.File;

import util.StringFormatter;

public final class CardImageCache implements DeviceApi {

    public final File cacheDirectory;

    public final NetworkDataSource networkDataSource;

    public final Rd.Y_2 loadSemaphore;

    public final NetworkImageLoader imageLoadDataSource;

    public CardImageCache(Context context, NetworkDataSource networkDataSource, NetworkImageLoader networkImageLoader) {
        uc.k_2.f(networkDataSource, "networkDataSource");
        uc.k_2.f(networkImageLoader, "imageLoadDataSource");
        this.networkDataSource = networkDataSource;
        this.imageLoadDataSource = networkImageLoader;
        File file = new File(context.getFilesDir(), "cards/images");
        // mkdirs also creates any missing parent folders and leaves an existing folder as it is,
        // so every instance ends up using the same folder.
        file.mkdirs();
        this.cacheDirectory = file;
        this.loadSemaphore = Rd.Z_2.b(1, 6);
    }

    public static final File createImageFile(File file, String str, ImageFormat imageFormat) {
        String str2;
        // PNG maps to png, GIF to gif and every other format to jpg, and a null format throws
        // NullPointerException at this switch. Example: str "7" with GIF passes "card_", "7", "."
        // and "gif" to StringFormatter.concat in that order.
        switch (imageFormat) {
            case PNG:
                str2 = "png";
                break;
            case GIF:
                str2 = "gif";
                break;
            default:
                str2 = "jpg";
                break;
        }
        return new File(file, StringFormatter.concat("card_", str, ".", str2));
    }
}
