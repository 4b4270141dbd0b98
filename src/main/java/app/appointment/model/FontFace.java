/*
 * Ten font constants: five numbered levels, each with an upright and an Italic variant.
 */
package app.appointment.model;

public enum FontFace {
    MuseoSans100,
    MuseoSans100Italic,
    MuseoSans300,
    MuseoSans300Italic,
    MuseoSans500,
    MuseoSans500Italic,
    MuseoSans700,
    MuseoSans700Italic,
    MuseoSans900,
    MuseoSans900Italic;
}
