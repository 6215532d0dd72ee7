/*
 * Pairs an AccountProvider with an app package name chosen for it, resolved once in the
 * constructor. Five providers have fixed names, and every other value gets an empty string.
 * Equality and hashing use only mapType, since packageName follows from it.
 */
package app.device.ui;

import kotlin.jvm.internal.Intrinsics;
import app.data.prefs.AccountProvider;

public final class Navigation {
	public final AccountProvider mapType;
	public final String packageName;

	public Navigation(AccountProvider accountProvider) {
		String target;
		Intrinsics.checkNotNullParameter(accountProvider, "mapType");
		this.mapType = accountProvider;
		// A null provider never reaches this switch, because the check above throws first.
		switch (accountProvider) {
			case KAKAO:
				target = "net.daum.android.map";
				break;
			case NAVER:
				target = "com.nhn.android.nmap";
				break;
			case T_GENERAL:
				target = "com.skt.tmap.ku";
				break;
			case T_SKT:
				target = "com.skt.skaf.l001mtm091";
				break;
			case GOOGLE:
				target = "com.google.android.apps.maps";
				break;
			default:
				target = "";
				break;
		}
		this.packageName = target;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Navigation)) {
			return false;
		}
		return this.mapType == ((Navigation) obj).mapType;
	}

	@Override
	public final int hashCode() {
		return this.mapType.hashCode();
	}

	@Override
	public final String toString() {
		return "Navigation(mapType=" + this.mapType + ")";
	}
}
