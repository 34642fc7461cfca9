/*
 * SharedStateHolder is built in three ways here, one per test. From an app instance, it reads and
 * writes that app's installation record in a JSON file. From a version cache and an availability
 * checker, it answers client-version queries. From two config stores, active values first and then
 * defaults, it turns a snapshot's rollouts into entries.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.util.SparseIntArray;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.ClientVersionInfo;
import appcore.AppInstance;
import availability.AvailabilityCheckerBase;
import configerror.RolloutsParseException;
import installations.InstallationEntry;
import installations.InstallationState;
import remoteconfig.ConfigSnapshot;
import remoteconfig.ConfigStore;
import rollouts.RolloutEntry;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedStateHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // Firebase Installations' PersistedInstallation: one JSON file per app, read back field for field.
    @Test
    public void anInstallationIsReadBackFromItsAppsFile() {
        // Before anything is written, reading gives an entry with no fid and the ATTEMPT_MIGRATION
        // status.
        SharedStateHolder store = new SharedStateHolder(new AppInstance(context, "[DEFAULT]"));
        assertNull(store.readInstallation().fid);
        assertEquals(InstallationState.ATTEMPT_MIGRATION, store.readInstallation().status);

        store.writeInstallation(new InstallationEntry("fid-1", InstallationState.REGISTERED, "auth", "refresh", 100L, 3600L, null));
        // A new holder reads the record back, so the values come from the file and not from the
        // first holder's memory.
        InstallationEntry back = new SharedStateHolder(new AppInstance(context, "[DEFAULT]")).readInstallation();
        assertEquals("fid-1 REGISTERED auth refresh 100 3600 null", back.fid + " " + back.status + " " + back.authToken + " " + back.refreshToken
                + " " + back.tokenCreationEpochInSecs + " " + back.expiresInSecs + " " + back.fisError);
        // Each app name gets its own file, so another app sees none of the default app's record.
        SharedStateHolder other = new SharedStateHolder(new AppInstance(context, "other"));
        assertNotEquals(store.getInstallationFile(), other.getInstallationFile());
        assertNull(other.readInstallation().fid);
    }

    // GoogleApiAvailability's per-version cache: a newer version known to be fine covers older
    // ones, and an unknown answer (-1) is asked for again.
    @Test
    public void clientVersionsAreAnsweredFromTheCacheWhereItKnows() {
        List<Integer> asked = new ArrayList<>();
        // The stub records each version it is asked about and answers -1 for 30 and 2 for the
        // rest.
        AvailabilityCheckerBase checker = new AvailabilityCheckerBase() {
            @Override
            public int getStatus(Context context, int version) {
                asked.add(version);
                return version == 30 ? -1 : 2;
            }
        };
        SparseIntArray cache = new SparseIntArray();
        cache.put(20, 0);
        SharedStateHolder holder = new SharedStateHolder(cache, checker, 1);
        // 15 is answered with 0 from the cache entry for 20, without asking the checker.
        assertEquals(0, holder.resolveClientVersion(context, new ClientVersionInfo(15)));
        // 25 is asked about once, and the answer 2 is kept, so the repeated query is answered from
        // the cache.
        assertEquals(2, holder.resolveClientVersion(context, new ClientVersionInfo(25)));
        assertEquals(2, holder.resolveClientVersion(context, new ClientVersionInfo(25)));
        // -1 is not kept, so both queries for 30 reach the checker.
        assertEquals(-1, holder.resolveClientVersion(context, new ClientVersionInfo(30)));
        assertEquals(-1, holder.resolveClientVersion(context, new ClientVersionInfo(30)));
        assertEquals("[25, 30, 30]", asked.toString());
    }

    private static ConfigStore store(JSONObject values) {
        ConfigStore store = new ConfigStore();
        // Each store holds one snapshot with the given values, no rollouts and template version 0.
        store.put(new ConfigSnapshot(values, new JSONArray(), 0));
        return store;
    }

    // Remote Config's rollouts state: each rollout's first parameter with its active value, else
    // the default, else "".
    @Test
    public void eachRolloutCarriesItsParametersActiveOrDefaultValue() throws Exception {
        // The first store supplies active values and the second the defaults; p1 is in both, and
        // p2 is only in the defaults.
        SharedStateHolder holder = new SharedStateHolder(store(new JSONObject().put("p1", "active")), store(new JSONObject().put("p1", "default").put("p2", "fallback")), 0);
        // Only each rollout's first key is used. r2 lists p2 before p1, so it gets p2's default,
        // fallback. r3's p9 is in neither store, so its value is empty.
        JSONArray rollouts = new JSONArray()
                .put(new JSONObject().put("rolloutId", "r1").put("variantId", "v1").put("affectedParameterKeys", new JSONArray().put("p1")))
                .put(new JSONObject().put("rolloutId", "r2").put("variantId", "v2").put("affectedParameterKeys", new JSONArray().put("p2").put("p1")))
                .put(new JSONObject().put("rolloutId", "r3").put("variantId", "v3").put("affectedParameterKeys", new JSONArray().put("p9")));
        List<String> entries = new ArrayList<>();
        // The template version of 7 comes from the snapshot being parsed, not from the stores.
        for (Object entry : holder.parseRolloutsState(new ConfigSnapshot(new JSONObject(), rollouts, 7)).rollouts) {
            RolloutEntry rollout = (RolloutEntry) entry;
            entries.add(rollout.rolloutId + "/" + rollout.variantId + " " + rollout.parameterKey + "=" + rollout.parameterValue + " @" + rollout.templateVersion);
        }
        // Sorting makes the check independent of the order in which the rollouts come back.
        Collections.sort(entries);
        assertEquals("[r1/v1 p1=active @7, r2/v2 p2=fallback @7, r3/v3 p9= @7]", entries.toString());

        try {
            // A rollout with no variantId and no parameter keys makes parsing throw
            // RolloutsParseException.
            holder.parseRolloutsState(new ConfigSnapshot(new JSONObject(), new JSONArray().put(new JSONObject().put("rolloutId", "r4").put("affectedParameterKeys", new JSONArray())), 7));
            fail();
        } catch (RolloutsParseException expected) {
        }
    }
}
