package Modelo;

import java.io.Serializable;

/**
 * A card or fingerprint template of an employee, as listed in the REP management table.
 */
public class Templates implements Serializable {
}
