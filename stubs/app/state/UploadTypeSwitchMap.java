// Stand-in for the maker's push SDK (SMP, not served): the switch map R8 made for the SDK's feedback upload types
// (FeedbackSender.getUploadType: 1 upload later in the FCM service, 2 dispersion, 3 upload now). The switch over
// it numbers its cases in order: upload now is case 1, dispersion case 2; any other type matches no case (0).
package app.state;

public final class UploadTypeSwitchMap {
    private UploadTypeSwitchMap() {
    }

    public static int normalizeUploadType(int uploadType) {
        switch (uploadType) {
            case 3:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }
}
