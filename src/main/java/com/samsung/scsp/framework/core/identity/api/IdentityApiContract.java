/*
 * Declares the fixed camelCase string keys that identity API code can refer to by name instead of
 * repeating the literals; nothing here holds state or runs logic.
 */
package com.samsung.scsp.framework.core.identity.api;

public class IdentityApiContract {
    /**
     * Interface fields are implicitly public, static and final, so each key is a compile-time
     * constant that the compiler copies into the code that uses it.
     */
    public interface Parameter {
        String OS_TYPE = "osType";
        String OS_VERSION = "osVersion";
        String DEVICE = "device";
        String MODEL_CODE = "modelCode";
        String COUNTRY_CODE = "countryCode";
        String CSC = "csc";
        String E2EE_TYPE = "e2eeType";
        String VERSION = "version";
        String ACCESS_TOKEN = "accessToken";
        String APP = "app";
        String APP_PROPERTIES = "appProperties";
        String DEVICE_PROPERTIES = "deviceProperties";
        String PUSHES = "pushes";
        String EXPIRES_AT = "expiresAt";
        String SIM_MCC = "simMcc";
        String SIM_MNC = "simMnc";
        String MODEL_NAME = "modelName";
        String PLATFORM_VERSION = "platformVersion";
        String OS_USER_ID = "osUserId";
        String TYPE = "type";
        String TOKEN_TYPE = "tokenType";
        String ALIAS = "alias";
    }
}
