package heartbeat;

/**
 * Empty interface with no members; HeartBeatController implements it.
 */
public interface HeartBeatInfo {
}
