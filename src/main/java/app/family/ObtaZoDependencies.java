/*
 * Bundles a GroupRepository, an ObtaZoRepository and a GetAccountId (stored in logger) into final
 * fields. None of them is null-checked, so a null argument is kept as given.
 */
package app.family;

import account2.GetAccountId;
import app.sharing3.ObtaZoRepository;
import app.sharing3.GroupRepository;

public final class ObtaZoDependencies {
    public final GroupRepository saGroupRepository;
    public final ObtaZoRepository obtaZoRepository;
    public final GetAccountId logger;

    public ObtaZoDependencies(GroupRepository groupRepository, ObtaZoRepository obtaZoRepository, GetAccountId getAccountId) {
        this.saGroupRepository = groupRepository;
        this.obtaZoRepository = obtaZoRepository;
        this.logger = getAccountId;
    }
}
