/*
 * Holds two-letter ISO 3166-1 country codes and publishes two lists built from them, UE_COUNTRIES
 * and SCHENGEN_COUNTRIES.
 */
package com.melledor.core.data

private val AUSTRIA = "AT"
private val BELGIUM = "BE"
private val CROATIA = "HR"
private val CYPRUS = "CY"
private val CZECH_REPUBLIC = "CZ"
private val DENMARK = "DK"
private val ESTONIA = "EE"
private val FINLAND = "FI"
private val FRANCE = "FR"
private val DEUTSCHLAND = "DE"
private val GREECE = "GR"
private val HUNGARY = "HU"
private val IRELAND = "IE"
private val ITALY = "IT"
private val LATVIA = "LV"
private val LITHUANIA = "LT"
private val LUXEMBOURG = "LU"
private val MALTESE = "MT"
private val NETHERLANDS = "NL"
private val POLAND = "PL"
private val PORTUGAL = "PT"
private val ROMANIA = "RO"
private val SLOVAKIA = "SK"
private val SLOVENIA = "SI"
private val SWEDEN = "SE"

private val BULGARIA = "BG"
private val LIECHTENSTEIN = "LI"
private val NORWAY = "NO"
private val ICELAND = "IS"
/**
 * SPAIN is the only code exposed on its own, as a compile-time constant, and it appears in neither
 * list.
 */
const val SPAIN = "ES"
private val SWITZERLAND = "CH"

/**
 * Contains every code from the first block plus BG, NO, IS and LI; CH is not in it.
 */
val UE_COUNTRIES = listOf(
        AUSTRIA, BELGIUM, BULGARIA, CYPRUS, CROATIA,
    DEUTSCHLAND, DENMARK, SLOVAKIA,
    SLOVENIA, ESTONIA, FINLAND, FRANCE, GREECE, HUNGARY, IRELAND, ITALY,
    LATVIA, LITHUANIA, LUXEMBOURG, MALTESE, NETHERLANDS, POLAND, PORTUGAL,
    CZECH_REPUBLIC, ROMANIA, SWEDEN, NORWAY, ICELAND, LIECHTENSTEIN
)

/**
 * Unlike UE_COUNTRIES, this list has CH but not HR, CY, IE or BG, so one list cannot stand in for
 * the other.
 */
val SCHENGEN_COUNTRIES = listOf(
    AUSTRIA,
    BELGIUM,
    DEUTSCHLAND,
    DENMARK,
    SLOVAKIA,
    SLOVENIA,
    ESTONIA,
    FINLAND,
    FRANCE,
    GREECE,
    HUNGARY,
    ITALY,
    LATVIA,
    LITHUANIA,
    LUXEMBOURG,
    MALTESE,
    NETHERLANDS,
    POLAND,
    PORTUGAL,
    CZECH_REPUBLIC,
    ROMANIA,
    SWEDEN,
    NORWAY,
    ICELAND,
    LIECHTENSTEIN,
    SWITZERLAND
)
