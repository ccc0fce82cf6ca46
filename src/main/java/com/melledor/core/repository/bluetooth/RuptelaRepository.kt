/*
 * Connects a remote Ruptela service with a local survey table that holds one row per device. The
 * two network calls run through safeApiCall on the IO dispatcher, and each sends the stored user
 * token and the device's current language code. The survey methods wrap RuptelaSurveyDao results
 * in ResultWrapper. A missing row or a caught exception becomes Error(BAD_REQUEST).
 * setRuptelaSurvey must create a device's row before any update method can succeed, because every
 * updater looks the row up first and fails when it is absent.
 */
package com.melledor.core.repository.bluetooth

import com.melledor.core.db.dao.RuptelaSurveyDao
import com.melledor.core.db.models.RuptelaSurvey
import com.melledor.core.models.RuptelaSurveyData
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.BAD_REQUEST
import com.melledor.core.webservice.safeApiCall
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.bluetooth.IRuptelaService
import java.util.Locale
import kotlinx.coroutines.Dispatchers

class RuptelaRepository(
  private val ruptelaClient: IRuptelaService, private val ruptelaSurveyDao: RuptelaSurveyDao
) {

  /**
   * Only the network calls use this dispatcher; the local database methods run in the caller's
   * coroutine context.
   */
  private val dispatcher = Dispatchers.IO

  // Network API services
  suspend fun getAccessTokenUserRuptela(userId: String) = safeApiCall(dispatcher) {
    // The token and language are read inside the block, so each request uses the values current at
    // the moment it runs.
    val userToken = AppPreferenceManager().userToken
    val currentLanguage = Locale.getDefault().language
    ruptelaClient.getAccessTokenUserRuptela(
      userToken, currentLanguage, userId
    )
  }

  suspend fun getPermissionsUserRuptela(userId: String) = safeApiCall(dispatcher) {
    val userToken = AppPreferenceManager().userToken
    val currentLanguage = Locale.getDefault().language
    ruptelaClient.getPermissionsUserRuptela(
      userToken, currentLanguage, userId
    )
  }

  // Local db
  suspend fun setRuptelaSurvey(deviceId: String): ResultWrapper<Int> {
    val ruptelaSurveyData = ruptelaSurveyDao.getRuptelaSurveyData(deviceId)
    // A blank survey is created only when none exists, so calling this again never resets answers
    // already saved. The value tells the caller which case happened: 1 when a row was inserted, 0
    // when one was already there.
    if (ruptelaSurveyData == null) {
      return try {
        // The blank row has empty strings for the three status fields and -1 for both fuel
        // readings. For example, getFuelStart returns Success(200, -1) until updateFuelStart runs.
        ruptelaSurveyDao.insertRuptelaSurvey(RuptelaSurvey(deviceId, "", "", -1, -1, ""))
        ResultWrapper.Success(200, 1)
      } catch (e: Exception) {
        e.printStackTrace()
        ResultWrapper.Error(BAD_REQUEST)
      }
    }
    return ResultWrapper.Success(200, 0)
  }

  suspend fun getRuptelaSurvey(deviceId: String): ResultWrapper<RuptelaSurveyData> {
    return ruptelaSurveyDao.getRuptelaSurveyData(deviceId)?.let {
      val data = RuptelaSurveyData(
        it.deviceId,
        it.startStatus,
        it.finishStatus,
        it.fuelStart,
        it.fuelFinish,
        it.cleanlinessStatus
      )
      ResultWrapper.Success(200, data)
    } ?: ResultWrapper.Error(BAD_REQUEST)
  }

  suspend fun updateStartStatus(startStatus: String, deviceId: String): ResultWrapper<Boolean> {
    // Every updater below opens with this guard. A device without a row from setRuptelaSurvey gets
    // Error(BAD_REQUEST), and the DAO update is never called.
    ruptelaSurveyDao.getRuptelaSurveyData(deviceId) ?: return ResultWrapper.Error(BAD_REQUEST)

    try {
      ruptelaSurveyDao.updateStartStatus(deviceId, startStatus)
      return ResultWrapper.Success(200, true)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    // This line is reached only when the update threw; the exception is printed and not rethrown.
    return ResultWrapper.Error(BAD_REQUEST)
  }

  suspend fun updateFinishStatus(finishStatus: String, deviceId: String): ResultWrapper<Boolean> {
    ruptelaSurveyDao.getRuptelaSurveyData(deviceId) ?: return ResultWrapper.Error(BAD_REQUEST)

    try {
      ruptelaSurveyDao.updateFinishStatus(deviceId, finishStatus)
      return ResultWrapper.Success(200, true)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return ResultWrapper.Error(BAD_REQUEST)
  }

  suspend fun updateFuelStart(fuelStart: Int, deviceId: String): ResultWrapper<Boolean> {
    ruptelaSurveyDao.getRuptelaSurveyData(deviceId) ?: return ResultWrapper.Error(BAD_REQUEST)

    try {
      ruptelaSurveyDao.updateFuelStart(deviceId, fuelStart)
      return ResultWrapper.Success(200, true)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return ResultWrapper.Error(BAD_REQUEST)
  }

  suspend fun updateFuelFinish(fuelFinish: Int, deviceId: String): ResultWrapper<Boolean> {
    ruptelaSurveyDao.getRuptelaSurveyData(deviceId) ?: return ResultWrapper.Error(BAD_REQUEST)

    try {
      ruptelaSurveyDao.updateFuelFinish(deviceId, fuelFinish)
      return ResultWrapper.Success(200, true)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return ResultWrapper.Error(BAD_REQUEST)
  }

  suspend fun updateCleanlinessStatus(
    cleanlinessStatus: String, deviceId: String
  ): ResultWrapper<Boolean> {
    ruptelaSurveyDao.getRuptelaSurveyData(deviceId) ?: return ResultWrapper.Error(BAD_REQUEST)

    try {
      ruptelaSurveyDao.updateCleanlinessStatus(deviceId, cleanlinessStatus)
      return ResultWrapper.Success(200, true)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return ResultWrapper.Error(BAD_REQUEST)
  }

  suspend fun getStartStatus(deviceId: String): ResultWrapper<String> {
    // The empty string stored by setRuptelaSurvey is not null, so a fresh row yields Success with
    // "" rather than Error. Error here means the DAO returned null.
    return ruptelaSurveyDao.getStartStatus(deviceId)?.let {
      ResultWrapper.Success(200, it)
    } ?: ResultWrapper.Error(BAD_REQUEST)
  }

  suspend fun getFinishStatus(deviceId: String): ResultWrapper<String> {
    return ruptelaSurveyDao.getFinishStatus(deviceId)?.let {
      ResultWrapper.Success(200, it)
    } ?: ResultWrapper.Error(BAD_REQUEST)
  }

  suspend fun getFuelStart(deviceId: String): ResultWrapper<Int> {
    return ruptelaSurveyDao.getFuelStart(deviceId)?.let {
      ResultWrapper.Success(200, it)
    } ?: ResultWrapper.Error(BAD_REQUEST)
  }

  suspend fun getFuelFinish(deviceId: String): ResultWrapper<Int> {
    return ruptelaSurveyDao.getFuelFinish(deviceId)?.let {
      ResultWrapper.Success(200, it)
    } ?: ResultWrapper.Error(BAD_REQUEST)
  }

  suspend fun checkDeviceId(deviceId: String): ResultWrapper<Boolean> {
    return ruptelaSurveyDao.checkDeviceId(deviceId)?.let {
      // A missing row and a mismatched id both give Success(200, false), so this method never
      // returns Error.
      if (deviceId == it) {
        ResultWrapper.Success(200, true)
      } else {
        ResultWrapper.Success(200, false)
      }
    } ?: ResultWrapper.Success(200, false)
  }

  suspend fun dropTable() {
    // Unlike the other local methods, this one has no try/catch, so any exception from the DAO
    // reaches the caller.
    ruptelaSurveyDao.dropTable()
  }

}
