/*
 * Holds one session's pair of DAOs. For each DAO class, the config registered by DaoMaster is
 * cloned and given an identity scope of the requested type. A DAO is then built on that config and
 * registered under its entity class. Because the shared map's configs are cloned, each session's
 * DAOs get their own identity scope, and the map itself is left untouched.
 */
package zenbelix;

import com.caltavio.greendaolibrary.model.DaoNormalModel;
import com.caltavio.greendaolibrary.model.DaoPicModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session over the two DAOs, in the form greenDAO's generator writes it.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig daoNormalModelDaoConfig;
    private final DaoConfig daoPicModelDaoConfig;

    private final DaoNormalModelDao daoNormalModelDao;
    private final DaoPicModelDao daoPicModelDao;

    @SuppressWarnings("unchecked")
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a class that DaoMaster did not register, and the clone then fails.
        // Both DAO classes must be in the map.
        daoNormalModelDaoConfig = daoConfigMap.get(DaoNormalModelDao.class).clone();
        daoNormalModelDaoConfig.initIdentityScope(type);

        daoPicModelDaoConfig = daoConfigMap.get(DaoPicModelDao.class).clone();
        daoPicModelDaoConfig.initIdentityScope(type);

        // Each DAO receives this session so it can reach the session from its entity operations.
        daoNormalModelDao = new DaoNormalModelDao(daoNormalModelDaoConfig, this);
        daoPicModelDao = new DaoPicModelDao(daoPicModelDaoConfig, this);

        // Registering by entity class lets AbstractDaoSession's generic calls, such as
        // insert(entity), find the right DAO.
        registerDao(DaoNormalModel.class, daoNormalModelDao);
        registerDao(DaoPicModel.class, daoPicModelDao);
    }

    public DaoNormalModelDao getDaoNormalModelDao() {
        return daoNormalModelDao;
    }

    public DaoPicModelDao getDaoPicModelDao() {
        return daoPicModelDao;
    }
}
