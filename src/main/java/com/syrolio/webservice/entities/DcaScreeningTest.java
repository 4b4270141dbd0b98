package com.syrolio.webservice.entities;

import java.io.Serializable;

/**
 * A screening test listed in the appointment notes; the app reads none of its fields.
 */
public class DcaScreeningTest implements Serializable {
}
