package app.push.sync;

/**
 * 전송할 Push event를 담는다.
 */
public final class PushEvent {
	/**
	 * 이벤트 타입
	 */
	public String type;

	/**
	 * 이벤트 생성 시간
	 */
	public long timestamp;

	/**
	 * query string으로 이루어진 이벤트의 전체 data
	 */
	public String payload;

	/**
	 * 이벤트의 종류, data(1)인지 noti(2)인지를 나타냄.
	 */
	public int kind;

	/**
	 * Creates an event with an empty type. kind is 1 for data messages and 2 for notifications.
	 */
	public PushEvent(long timestamp, String payload, int kind) {
		this(timestamp, "", payload, kind);
	}

	public PushEvent(long timestamp, String type, String payload, int kind){
		this.type = type;
		this.timestamp = timestamp;
		this.payload = payload;
		this.kind = kind;
	}

	public PushEvent() {}
}
