/*
 * Supplies fixed sample franchises and pack rates, built once when the companion loads and shared
 * by every reader. Both are public mutable ArrayLists, so a change made by one caller is visible
 * to all others.
 */
package com.melledor.core.utils

import com.melledor.core.models.Franchise
import com.melledor.core.models.PackRate
import com.melledor.core.models.PriceUnit

class TestDataUtil {

    companion object {

        /**
         * Three entries whose labels use mixed currency formats, with trailing Int values 0 to 2.
         */
        val franchisesList: ArrayList<Franchise> = arrayListOf(
            Franchise("Precio por día: $15,5", "franquicia de prueba 1", 0),
            Franchise("Precio por día: 50,5€", "Franquicia de prueba 2", 1),
            Franchise("Precio por día: 0€", "Franquicia de prueba - Sin Franquicia", 2)
        )

        /**
         * Three packs with IDs 1 to 3. Only the first receives franchisesList, only the second has
         * both nullable Doubles set (20.0 and 80.0), and the first is priced per hour while the
         * others are per day at 500.0.
         */
        val packRatesListTest: ArrayList<PackRate> = arrayListOf(
            PackRate(
                1,
                "Pack Premium Pro Ultra - Franchises",
                "Pack premium para las pruebas, con franquicias",
                true,
                "Lleno/lleno",
                null,
                null,
                false,
                1000.0,
                franchisesList,
                null,
                characteristics = arrayListOf(),
                price = PriceUnit(
                    250.0,
                    "€",
                    0.0,
                    "hour"
                )
            ),
            PackRate(
                2,
                "Pack Smart Medium Quality - Deferred",
                "pack smart con pago diferido",
                false,
                "Texto fuel de prueba",
                20.0,
                80.0,
                true,
                500.0,
                null,
                null,
                characteristics = arrayListOf(),
                price = PriceUnit(
                    500.0,
                    "€",
                    0.0,
                    "day"
                )
            ),
            PackRate(
                3,
                "Pack Basic Light Starter",
                "pack Basic Light sin nada especial",
                false,
                "Nada/nada",
                null,
                null,
                false,
                0.0,
                null,
                null,
                characteristics = arrayListOf(),
                price = PriceUnit(
                    500.0,
                    "€",
                    0.0,
                    "day"
                )
            )
        )
    }
}
