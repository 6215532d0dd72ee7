/*
 * Runs one of two coroutine bodies, picked by kind, that share the same fields. Kind 0 validates a
 * people-sharing request, posts it to the JaldaZaManager content provider and maps the reply's
 * code to Unit or an error, always returned wrapped. Kind 1 stores image bytes as a card file in
 * the cache directory. It first deletes the item's files in other formats and skips the write when
 * the file already holds the same bytes. create copies the captured values into a fresh instance,
 * and invoke runs create and then invokeSuspend, so each run starts from a new object.
 */
package app.jaldaza;

import android.os.Bundle;

import com.samsung.android.app.find.core.model.lostmode.ImageFormat;

import checks.Intrinsics;
import closeable.CloseUtils;
import collections.ArrayCopier;
import collections.CollectionUtils;
import app.sharing2.AppComponents;
import app.sharing2.CareProviderFailureError;
import consent.ConsentResult;
import app.sharing2.DuplicateRequestError;
import app.sharing2.InvalidParametersError;
import app.sharing2.InvalidResultError;
import app.sharing2.NetworkConnectionError;
import app.sharing2.PeopleSharingData;
import app.sharing2.ServiceNotRunningError;
import app.sharing2.UnknownRequestError;
import continuations.SuspendLambda;
import core.Failure;
import core.Pair2;
import core.ResultWrapper;
import core.Unit;
import coroutines.Continuation;
import format.StringFormatter;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import app.log.Logger2;
import app.find.repository.CardImageCache;
import scopes.CoroutineScope;
import app.attrs.SdkUtils;
import streams.ByteArrayBuilder;
import util.Fragments;
import validation.ContentIdValidator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

public final class ConsentRequestContinuation extends SuspendLambda
        implements Function2 {
    /**
     * 0 selects the consent request body; any other value selects the image cache body. Fixed by
     * whichever constructor ran.
     */
    public final int kind;
    /**
     * The JaldaZaManager for kind 0, the item name for kind 1.
     */
    public final Object first;
    /**
     * The AppComponents value for kind 0, the ImageFormat for kind 1; the field type is Enum so it
     * can hold either.
     */
    public final Enum second;
    /**
     * The PeopleSharingData for kind 0, the image byte array for kind 1.
     */
    public final Object third;

    /**
     * For kind 0 this holds the coroutine scope given to create; for kind 1 it holds the
     * CardImageCache set by the constructor.
     */
    public Object result;

    public ConsentRequestContinuation(JaldaZaManager manager, AppComponents serviceComponent,
                                      PeopleSharingData personData, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.first = manager;
        this.second = serviceComponent;
        this.third = personData;
    }

    public ConsentRequestContinuation(CardImageCache cache, String itemName,
                                      ImageFormat format,
                                      byte[] imgArray, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.result = cache;
        this.first = itemName;
        this.second = format;
        this.third = imgArray;
    }

    @Override
    public Continuation create(Object receiver, Continuation continuation) {
        switch (kind) {
            case 0: {
                ConsentRequestContinuation cont = new ConsentRequestContinuation(
                        (JaldaZaManager) first, (AppComponents) second,
                        (PeopleSharingData) third, continuation);
                // Only kind 0 keeps the receiver; the kind 1 branch below ignores it and carries
                // the cache over from this.result.
                cont.result = receiver;
                return cont;
            }
            default: {
                return new ConsentRequestContinuation(
                        (CardImageCache) this.result, (String) first,
                        (ImageFormat) second,
                        (byte[]) third, continuation);
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                // Both kinds start the same way: a new instance from create, resumed with Unit.
                return ((ConsentRequestContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ConsentRequestContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        try {
            switch (kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the incoming result is a failure; the body below never suspends, so
                // it runs straight through once.
                SdkUtils.throwIfFailed(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.result;
                JaldaZaManager jaldaZaManager = (JaldaZaManager) this.first;
                AppComponents appComponents = (AppComponents) this.second;
                PeopleSharingData peopleSharingData = (PeopleSharingData) this.third;
                Object callResult;
                try {
                    boolean isDuplicateSupported = jaldaZaManager.isDuplicateRequestSupported();
                    Logger2 logger2 = Logger2.INSTANCE;
                    Logger2.logInfo("JaldaZaManager", "requestWeltaTro", appComponents + ", duplicable=" + isDuplicateSupported);
                    // Invalid parameters end the request before any provider call, returning a
                    // wrapped InvalidParametersError.
                    if (!JaldaZaManager.validateRequest(jaldaZaManager, appComponents, peopleSharingData, isDuplicateSupported)) {
                        Failure invalidParameters = SdkUtils.toFailure(InvalidParametersError.INSTANCE);
                        return new ResultWrapper(invalidParameters);
                    }
                    Bundle weltaTroBundle = new Bundle();
                    weltaTroBundle.putString("child_name", peopleSharingData.myName);
                    weltaTroBundle.putString("receiver_name", peopleSharingData.toUserName);
                    ContentIdValidator contentIdValidator = AppComponents.validator;
                    String appId = appComponents.appId;
                    contentIdValidator.getClass();
                    // The sharing duration is added only for app ids the validator accepts for it;
                    // other requests carry just the two names.
                    if (ContentIdValidator.supportsDuration(appId)) {
                        weltaTroBundle.putString("time_of_duration", peopleSharingData.sharingTime);
                    }
                    // Posts to the provider's requests URI with method PostRequest, using the
                    // bundle built from the component, these extras and the user key. Anything
                    // thrown in this block becomes a Failure value instead of leaving the method.
                    callResult = JaldaZaManager.callProvider(jaldaZaManager, "content://com.samsung.android.app.jaldaza.provider/requests", "PostRequest", JaldaZaManager.buildWeltaTroBundle(jaldaZaManager, appComponents, weltaTroBundle, peopleSharingData.userKey), 4);
                } catch (Throwable e) {
                    callResult = SdkUtils.toFailure(e);
                }
                // A result that is not a Failure is treated as the reply Bundle; a null reply maps
                // to InvalidResultError.
                if (!(callResult instanceof Failure)) {
                    try {
                        Bundle bundle = (Bundle) callResult;
                        if (bundle == null) {
                            Failure invalidResult = SdkUtils.toFailure(InvalidResultError.INSTANCE);
                            return new ResultWrapper(invalidResult);
                        }
                        Pair2 parsedResult = JaldaZaManager.parseResult(bundle);
                        Logger2 logger2 = Logger2.INSTANCE;
                        Logger2.logInfo("JaldaZaManager", "requestWeltaTro", "result = " + parsedResult);
                        // The first value of the parsed pair is the numeric result code.
                        int intValue = ((Number) parsedResult.first).intValue();
                        ConsentResult[] resultCodes = ConsentResult.$VALUES;
                        Object outcome;
                        // Code 0 means success (Unit); 1, 2, 3 and 8 map to their own errors; any
                        // other code, such as 5, becomes UnknownRequestError.
                        if (intValue == 0) {
                            outcome = Unit.INSTANCE;
                        } else if (intValue == 1) {
                            outcome = SdkUtils.toFailure(CareProviderFailureError.INSTANCE);
                        } else if (intValue == 2) {
                            outcome = SdkUtils.toFailure(ServiceNotRunningError.INSTANCE);
                        } else if (intValue == 3) {
                            outcome = SdkUtils.toFailure(DuplicateRequestError.INSTANCE);
                        } else if (intValue == 8) {
                            outcome = SdkUtils.toFailure(NetworkConnectionError.INSTANCE);
                        } else {
                            outcome = SdkUtils.toFailure(UnknownRequestError.INSTANCE);
                        }
                        // Returning here means the fallback below runs only when the call or the
                        // parsing threw.
                        return new ResultWrapper(outcome);
                    } catch (Throwable e2) {
                        callResult = SdkUtils.toFailure(e2);
                    }
                }
                // Reached only with a Failure. Its message is logged, but the caller always gets
                // UnknownRequestError, not the original exception.
                Throwable error = ResultWrapper.exceptionOrNull(callResult);
                if (error != null) {
                    Logger2 logger2 = Logger2.INSTANCE;
                    Logger2.logError("JaldaZaManager", "requestWeltaTro", "onFailure: " + error.getMessage());
                }
                Failure unknownFailure = SdkUtils.toFailure(UnknownRequestError.INSTANCE);
                return new ResultWrapper(unknownFailure);
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(result);
                CardImageCache cardImageCache = (CardImageCache) this.result;
                File cacheDirectory = cardImageCache.cacheDirectory;
                String itemName = (String) this.first;
                ImageFormat imageFormat = (ImageFormat) this.second;
                // Path of the file for this item in the requested format; it is the file that is
                // compared and written below.
                File file = CardImageCache.createImageFile(cacheDirectory, itemName, imageFormat);
                // Remove cached card images of this item that were stored in another format.
                for (String extension : (List<String>) CollectionUtils.asList(new String[]{"jpg", "png", "gif"})) {
                    // Checks card_<item>.jpg, .png and .gif; each is compared by path with the
                    // target file, so only the current format's file survives.
                    File candidate = new File(cacheDirectory, StringFormatter.concat("card_", itemName, ".", extension));
                    if (candidate.exists() && !candidate.equals(CardImageCache.createImageFile(cacheDirectory, itemName, imageFormat))) {
                        candidate.delete();
                    }
                }
                byte[] imgArray = (byte[]) this.third;
                boolean equals = false;
                // The file is read back only if it exists and its length equals the array length,
                // so that unchanged content is not rewritten.
                if (file.exists() && (int) file.length() == imgArray.length) {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    byte[] copyOf;
                    try {
                        long fileLength = file.length();
                        // Lengths above Integer.MAX_VALUE cannot fit in one byte array.
                        if (fileLength > 2147483647L) {
                            throw new OutOfMemoryError("File " + file + " is too big (" + fileLength + " bytes) to fit in memory.");
                        }
                        int fileSize = (int) fileLength;
                        byte[] buffer = new byte[fileSize];
                        int offset = 0;
                        int remaining = fileSize;
                        // read may return fewer bytes than asked, so the loop continues until the
                        // buffer is full or the stream ends (read returns -1).
                        while (remaining > 0) {
                            int read = fileInputStream.read(buffer, offset, remaining);
                            if (read < 0) {
                                break;
                            }
                            remaining -= read;
                            offset += read;
                        }
                        copyOf = buffer;
                        // If the stream ended early, the array is trimmed to the offset bytes
                        // actually read.
                        if (remaining > 0) {
                            copyOf = Arrays.copyOf(buffer, offset);
                            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
                        } else {
                            // With a full buffer, one more byte is read; if the file has grown,
                            // the rest is collected in a builder and the array is extended to hold
                            // it.
                            int nextByte = fileInputStream.read();
                            if (nextByte != -1) {
                                ByteArrayBuilder byteArrayBuilder = new ByteArrayBuilder(8193);
                                byteArrayBuilder.write(nextByte);
                                Fragments.copyTo(fileInputStream, byteArrayBuilder, 8192);
                                int totalSize = byteArrayBuilder.size() + fileSize;
                                // A negative sum means the int total overflowed, for example a
                                // fileSize of 2,147,483,000 plus 1,000 extra bytes.
                                if (totalSize < 0) {
                                    throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                                }
                                byte[] extra = byteArrayBuilder.getBuffer();
                                copyOf = Arrays.copyOf(buffer, totalSize);
                                Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
                                ArrayCopier.copyInto(fileSize, extra, 0, copyOf, byteArrayBuilder.size());
                            }
                        }
                    } catch (Throwable error) {
                        // On any error the stream is closed with that error passed to
                        // closeFinally, and the error then propagates.
                        try {
                            throw error;
                        } finally {
                            CloseUtils.closeFinally(fileInputStream, error);
                        }
                    }
                    fileInputStream.close();
                    // Identical content sets equals, and the file is left untouched.
                    if (Arrays.equals(copyOf, imgArray)) {
                        equals = true;
                    }
                }
                // Writes the whole array, replacing the file, when it was absent or differed in
                // length or bytes.
                if (!equals) {
                    Intrinsics.checkNotNullParameter(imgArray, "array");
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        fileOutputStream.write(imgArray);
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            CloseUtils.closeFinally(fileOutputStream, error);
                        }
                    }
                    fileOutputStream.close();
                }
                // Returns the target file and its format whether or not it was rewritten.
                return new Pair2(file, imageFormat);
            }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the file I/O leave the method unchanged through sneakyThrow;
            // its return value is never used, because it always throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable object is thrown as it is.
        throw (T) thrown;
    }
}
