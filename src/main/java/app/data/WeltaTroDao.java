package app.data;

import app.entity.WeltaTroEntity;
import kotlinx.coroutines.flow.Flow;

/**
 * Data access calls of the app database that WeltaTroDaoImpl carries out.
 */
public interface WeltaTroDao {
    void deleteWeltaTro(String contentId, String targetUserId);
    Flow getWeltaTro(String contentId);
    Flow getWeltaTro(String contentId, String targetUserId);
    Flow getRemoteConsents(String contentId);
    Flow getRemoteConsents();
    void insertWeltaTro(WeltaTroEntity weltaTro);
    void updateWeltaTro(WeltaTroEntity weltaTro);
}
