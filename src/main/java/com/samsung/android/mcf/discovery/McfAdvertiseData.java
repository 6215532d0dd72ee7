/*
 * Holds the settings for one advertisement: a service ID, an optional target Bluetooth address, a
 * hex-encoded byte payload, a JSON payload, an access level and a timeout. Builder checks each
 * setting and requires a nonzero service ID before build. getBundle flattens the fields into a
 * Bundle under the KEY_ constants. The Bundle constructor reads them back, passing the hex string
 * to Utils.hexStringToByteArray and parsing the JSON text. Only the timeout can change after
 * construction, through setTimeout.
 */
package com.samsung.android.mcf.discovery;

import android.os.Bundle;

import com.samsung.android.mcf.McfDevice;
import com.samsung.android.mcf.common.DLog;
import com.samsung.android.mcf.common.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class McfAdvertiseData {
	private static final String TAG = "McfAdvertiseData";
	public static final String KEY_SERVICE_ID = "serviceID";
	private static final String KEY_JSON_CONTENTS = "contents";
	public static final String KEY_BYTE_CONTENTS = "byteContents";
	private static final String KEY_DEVICE_ADDR = "deviceAddr";
	private static final String KEY_ADV_ACCESS_PERMISSION = "advAccessPermission";
	public static final String KEY_TIMEOUT = "timeout";
	private final int bleSID;
	private final String targetDeviceBluetoothAddr;
	private final String byteString;
	private final String jsonString;
	private final int accessPermission;
	private int timeout;
	/**
	 * Only the Bundle constructor sets this. Objects from Builder leave this field and jsonContent
	 * null while still holding byteString and jsonString.
	 */
	private byte[] byteContent;
	private JSONObject jsonContent;

	public static final int ACCESS_EVERYONE = 0;
	public static final int ACCESS_CONTACT_ONLY = 1;
	public static final int ACCESS_CUSTOM = 2;

	public static final int INFINITE_TIMEOUT = 0;
	public static final int MAX_TIMEOUT = 24*60*60*1000; // 24 hours
	/**
	 * Timeouts are in milliseconds, so DEFAULT_TIMEOUT is 30 seconds and LONG_TIMEOUT is one hour.
	 */
	public static final int DEFAULT_TIMEOUT = 30*1000;
	public static final int LONG_TIMEOUT = 60*60*1000;

	private McfAdvertiseData(int serviceId, String targetDeviceBluetoothAddr, String byteString, String jsonString, int accessPermission, int timeout) {
		bleSID = serviceId;
		this.targetDeviceBluetoothAddr = targetDeviceBluetoothAddr;
		this.byteString = byteString;
		this.jsonString = jsonString;
		this.accessPermission = accessPermission;
		this.timeout = timeout;
	}
	
	public McfAdvertiseData(Bundle bundle)
	{
		// Missing keys default to 0. That gives service ID 0, ACCESS_EVERYONE and a timeout of 0,
		// which equals INFINITE_TIMEOUT rather than Builder's DEFAULT_TIMEOUT.
		this.bleSID = bundle.getInt(KEY_SERVICE_ID, 0);
		this.targetDeviceBluetoothAddr = bundle.getString(KEY_DEVICE_ADDR, null);

		this.byteString = bundle.getString(KEY_BYTE_CONTENTS, null);
		if (this.byteString != null) {
			this.byteContent = Utils.hexStringToByteArray(this.byteString);
		}

		this.jsonString = bundle.getString(KEY_JSON_CONTENTS, null);
		// An empty string skips parsing. Invalid JSON is only logged, which leaves jsonContent
		// null while jsonString keeps the raw text.
		if (this.jsonString != null && this.jsonString.length() > 0) {
			try {
				jsonContent = new JSONObject(this.jsonString);
			}
			catch (JSONException e)
			{
				DLog.e(TAG, "getKeyJsonContents ", e.getMessage());
			}
		}

		this.accessPermission = bundle.getInt(KEY_ADV_ACCESS_PERMISSION, 0);
		this.timeout = bundle.getInt(KEY_TIMEOUT, 0);
	}

	public Bundle getBundle()
	{
		Bundle bundle = new Bundle();
		
		if(this.jsonString != null) {
			bundle.putString(KEY_JSON_CONTENTS, this.jsonString);
		}
		
		bundle.putInt(KEY_SERVICE_ID, this.bleSID);
		if (this.targetDeviceBluetoothAddr != null)
		{
			bundle.putString(KEY_DEVICE_ADDR, this.targetDeviceBluetoothAddr);
		}

		if (this.byteString != null)
		{
			bundle.putString(KEY_BYTE_CONTENTS, this.byteString);
		}

		bundle.putInt(KEY_ADV_ACCESS_PERMISSION, this.accessPermission);
		bundle.putInt(KEY_TIMEOUT, this.timeout);

		return bundle;
	}

	/**
	 * Writes into the caller's bundle and overwrites keys of the same name. Unlike getBundle(), it
	 * never puts KEY_SERVICE_ID.
	 */
	public Bundle getBundle(Bundle bundle) {
		if (jsonString != null) {
			bundle.putString(KEY_JSON_CONTENTS, jsonString);
		}
		if (byteString != null) {
			bundle.putString(KEY_BYTE_CONTENTS, byteString);
		}

		if (targetDeviceBluetoothAddr != null) {
			bundle.putString(KEY_DEVICE_ADDR, targetDeviceBluetoothAddr);
		}

		bundle.putInt(KEY_ADV_ACCESS_PERMISSION, accessPermission);
		bundle.putInt(KEY_TIMEOUT, timeout);

		return bundle;
	}

	public int getAccessPermission()
	{
		return this.accessPermission;
	}

	public int getBleSID()
	{
		return this.bleSID;
	}

	public byte[] getByteContent()
	{
		return this.byteContent;
	}

	public String getByteString()
	{
		return this.byteString;
	}

	public JSONObject getJsonContent()
	{
		return this.jsonContent;
	}

	public String getJsonString()
	{
		return this.jsonString;
	}

	public String getTargetDeviceBluetoothAddr()
	{
		return this.targetDeviceBluetoothAddr;
	}

	public int getTimeout() {
		return this.timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		String address = null;
		if (this.targetDeviceBluetoothAddr != null) {
			// Here an address of 16 characters or fewer is left out of the output entirely. For a
			// 17-character address, substring(12, 17) keeps its last five characters.
			if (!DLog.PRINT_SECURE_LOG) {
				// only the tail of the address is shown unless secure logging is enabled
				if (this.targetDeviceBluetoothAddr.length() > 16)
				{
					address = "($m)" + this.targetDeviceBluetoothAddr.substring(12, 17);
				}
			} else {
				address = this.targetDeviceBluetoothAddr;
			}
		}
		// bleSID prints in hex, so 255 gives id=0xff. The byte and JSON payloads print only when
		// secure logging is on.
		sb.append("{id=0x").append(Integer.toHexString(this.bleSID))
				.append(address != null ? ", target='" + address + '\'' : "")
				.append((DLog.PRINT_SECURE_LOG) && (this.byteString != null) ? ", byte='" + this.byteString + '\'' : "")
				.append((DLog.PRINT_SECURE_LOG) && (this.jsonString != null) ? ", json='" + this.jsonString + '\'' : "")
				.append(", access=").append(this.accessPermission)
				.append(", timeout=").append(this.timeout).append('}');
		return sb.toString();
	}

	public static final class Builder
	{
		private String targetDeviceBluetoothAddr;
		private String byteString;
		private String jsonString;
		/**
		 * These defaults apply when the setters are not called: ACCESS_EVERYONE and the 30-second
		 * DEFAULT_TIMEOUT.
		 */
		private int accessPermission = McfAdvertiseData.ACCESS_EVERYONE;
		private int timeout = McfAdvertiseData.DEFAULT_TIMEOUT;
		private int bleSID;
		
		public McfAdvertiseData build()
		{
			// Fails while bleSID is 0, which it stays until setAdvertiseData stores a nonzero ID.
			if (this.bleSID == 0) {
				throw new IllegalArgumentException("setAdvertiseData is requirement");
			}
			
			return new McfAdvertiseData(this.bleSID, this.targetDeviceBluetoothAddr, this.byteString, this.jsonString,
					this.accessPermission, this.timeout);
		}

		public McfAdvertiseData.Builder setAccessPermission(int accessPermission)
		{
			// Values of 2 or more throw, ACCESS_CUSTOM included. Of the named levels, only
			// ACCESS_EVERYONE and ACCESS_CONTACT_ONLY pass.
			if (accessPermission >= 2) {
				throw new IllegalArgumentException("accessPermission is invalid value");
			}
			this.accessPermission = accessPermission;
			return this;
		}

		public McfAdvertiseData.Builder setAdvertiseData(int serviceId, boolean isOpen, boolean isTwoWay)
		{
			// Exactly one of isOpen and isTwoWay must be true. (true, false) and (false, true)
			// pass, while both true or both false throw.
			if (isOpen == isTwoWay) {
				throw new IllegalArgumentException("wrong advertise data");
			}
			this.bleSID = Utils.getBleServiceId(serviceId, isOpen, isTwoWay);
			return this;
		}
		
		public McfAdvertiseData.Builder setByteContent(byte[] byteContent)
		{
			// Null is ignored and keeps any earlier content. The bytes are kept only as a hex
			// string, so getByteContent stays null on the built object.
			if (byteContent == null) {
				return this;
			}
			this.byteString = Utils.byteArrayToHexString(byteContent);
			return this;
		}

		public McfAdvertiseData.Builder setJsonContent(JSONObject jsonContent)
		{
			// Unlike setByteContent, null throws here. The object is kept only as its toString
			// text.
			if (jsonContent == null) {
				throw new IllegalArgumentException("wrong json data");
			}
			this.jsonString = jsonContent.toString();
			return this;
		}

		public McfAdvertiseData.Builder setTargetDevice(McfDevice device)
		{
			if ((device == null) || (device.getBluetoothAddress() == null)) {
				throw new IllegalArgumentException("target device address is null");
			}
			this.targetDeviceBluetoothAddr = device.getBluetoothAddress();
			return this;
		}

		public McfAdvertiseData.Builder setTimeout(int timeout) {
			// Accepts 0 through MAX_TIMEOUT inclusive. So 0 (INFINITE_TIMEOUT) and exactly
			// 86,400,000 pass, while -1 or 86,400,001 throw.
			if ((timeout < 0) || (timeout > McfAdvertiseData.MAX_TIMEOUT)) {
				throw new IllegalArgumentException("timeout is out of range");
			}

			this.timeout = timeout;
			return this;
		}
	}
}
