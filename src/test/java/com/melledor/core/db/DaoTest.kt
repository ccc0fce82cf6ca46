package com.melledor.core.db

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.db.models.Brand
import com.melledor.core.db.models.Category
import com.melledor.core.db.models.Company
import com.melledor.core.db.models.CorporateNetwork
import com.melledor.core.db.models.Owner
import com.melledor.core.db.models.PlaceSearch
import com.melledor.core.db.models.RuptelaSurvey
import com.melledor.core.db.models.Subscription
import com.melledor.core.db.models.Vehicle
import com.melledor.core.repository.image.ImageRepository
import com.melledor.core.webservice.ResultWrapper
import com.melledor.testing.BackendRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * The rules the hand-written Room DAOs hold on the database App's Koin builds (di/DbModule), as the
 * repositories of the jobs rely on them.
 */
@RunWith(AndroidJUnit4::class)
class DaoTest {

    @get:Rule val backend = BackendRule()

    private val db by lazy { GlobalContext.get().get<AppDatabase>() }

    @After fun close() = db.close()

    /** Search map: a place picked twice keeps its first entry (IGNORE); the history shows the three highest ids. */
    @Test fun placeHistoryIgnoresRepeatsAndListsThreeHighestIds() = runBlocking {
        val dao = db.placeSearchDao()
        for (id in listOf("b", "d", "a", "c")) dao.insert(PlaceSearch(id, "alias $id", "address $id"))
        dao.insert(PlaceSearch("c", "changed", null))

        assertEquals(
            listOf(PlaceSearch("d", "alias d", "address d"), PlaceSearch("c", "alias c", "address c"), PlaceSearch("b", "alias b", "address b")),
            dao.getPlacesHistory().first())

        dao.dropTable()
        assertEquals(emptyList<PlaceSearch>(), dao.getPlacesHistory().first())
    }

    /**
     * Logo caches (brand, owner, company, category, subscription, vehicle, corporate network): a newer logo of a key
     * replaces the stored one (REPLACE), a read with a stale checksum finds nothing, a read by id ignores the
     * checksum, and dropTable empties the cache.
     */
    @Test fun logoCachesReplaceByKeyAndMatchTheChecksum() = runBlocking {
        db.categoryDao().let { d ->
            cache({ i, l, c -> d.insertCategory(Category(i, l, c)) }, { i, c -> d.getCategory(i, c)?.logo },
                { d.getCategoryImage(it)?.logo }, d::dropTable)
        }
        db.companyDao().let { d ->
            cache({ i, l, c -> d.insertCompany(Company(i, l, c)) }, { i, c -> d.getCompany(i, c)?.logo },
                { d.getCompanyById(it)?.logo }, d::dropTable)
        }
        db.subscriptionDao().let { d ->
            cache({ i, l, c -> d.insertSubscription(Subscription(i, l, c)) }, { i, c -> d.getSubscription(i, c)?.logo },
                { d.getSubscriptionImage(it)?.logo }, d::dropTable)
        }
        db.vehicleDao().let { d ->
            cache({ i, l, c -> d.insertVehicle(Vehicle(i, l, c)) }, { i, c -> d.getVehicle(i, c)?.logo },
                { d.getVehicleImage(it)?.logo }, d::dropTable)
        }
        db.ownerDao().let { d ->
            cache({ i, l, c -> d.insertOwner(Owner(i, l, c.toLong())) }, { i, c -> d.getOwner(i, c.toLong())?.logo },
                { d.getOwnerById(it)?.logo }, d::dropTable)
        }
        db.corporateNetworkDao().let { d ->
            cache({ i, l, c -> d.insertCorporateNetwork(CorporateNetwork(i, l, c)) },
                { i, c -> d.getCorporateNetwork(i, c)?.logo }, null, d::dropTable)
        }
        db.brandDao().let { d ->
            cache({ i, l, c -> d.insertBrand(Brand("B$i", l, c.toLong())) }, { i, c -> d.getBrand("B$i", c.toLong())?.logo },
                null, d::dropTable)
        }
    }

    private suspend fun cache(
        insert: suspend (Int, String, String) -> Unit, get: suspend (Int, String) -> String?,
        byId: (suspend (Int) -> String?)?, drop: suspend () -> Unit,
    ) {
        insert(1, "old", "10"); insert(2, "other", "20"); insert(1, "new", "11")
        assertNull(get(1, "10"))
        assertEquals("new", get(1, "11"))
        assertEquals("other", get(2, "20"))
        byId?.let { assertEquals("new", it(1)) }
        drop()
        assertNull(get(2, "20"))
    }

    /**
     * Ruptela trip survey: each update writes only its column of its device's row, a missing device reads as null,
     * a new insert for the device starts its row over (REPLACE), and dropTable clears every device.
     */
    @Test fun ruptelaSurveyUpdatesOneDeviceAndInsertStartsItOver() = runBlocking {
        val dao = db.ruptelaSurveyDao()
        dao.insertRuptelaSurvey(RuptelaSurvey("dev1", "", "", -1, -1, ""))
        dao.insertRuptelaSurvey(RuptelaSurvey("dev2", "", "", -1, -1, ""))
        dao.updateStartStatus("dev1", "OPEN")
        dao.updateFinishStatus("dev1", "CLOSED")
        dao.updateFuelStart("dev1", 40)
        dao.updateFuelFinish("dev1", 30)
        dao.updateCleanlinessStatus("dev1", "CLEAN")

        assertEquals(RuptelaSurvey("dev1", "OPEN", "CLOSED", 40, 30, "CLEAN"), dao.getRuptelaSurveyData("dev1"))
        assertEquals(listOf("OPEN", "CLOSED", "dev1"), listOf(dao.getStartStatus("dev1"), dao.getFinishStatus("dev1"), dao.checkDeviceId("dev1")))
        assertEquals(listOf(40, 30), listOf(dao.getFuelStart("dev1"), dao.getFuelFinish("dev1")))
        assertEquals(RuptelaSurvey("dev2", "", "", -1, -1, ""), dao.getRuptelaSurveyData("dev2"))
        assertNull(dao.getRuptelaSurveyData("dev3"))
        assertNull(dao.checkDeviceId("dev3"))

        dao.insertRuptelaSurvey(RuptelaSurvey("dev1", "", "", -1, -1, ""))
        assertEquals(RuptelaSurvey("dev1", "", "", -1, -1, ""), dao.getRuptelaSurveyData("dev1"))

        dao.dropTable()
        assertNull(dao.getRuptelaSurveyData("dev1"))
        assertNull(dao.getRuptelaSurveyData("dev2"))
    }

    /** Trip photo survey: counting a device's exterior photos stores that count as such and keeps the stored damage count. */
    @Test fun exteriorCountKeepsTheStoredDamageCount() = runBlocking {
        val images = GlobalContext.get().get<ImageRepository>()
        images.setPhotoSurvey("dev1", 0, 0, "front", "/photos/front.jpg", 1, 1, 3, 0, 0)
        images.setPhotoSurvey("dev1", 0, 0, "rear", "/photos/rear.jpg", 1, 2, 3, 1, 0)

        assertEquals(ResultWrapper.Success(200, 2), images.getExteriorCount("dev1", 1))
        val front = (images.getPhotoSurveyDataByIndexExterior("dev1", 1, 0) as ResultWrapper.Success).value!!
        assertEquals(listOf(2, 3), listOf(front.countExterior, front.countDamage))
    }
}
