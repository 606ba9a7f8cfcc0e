package app.core;

import java.math.BigDecimal;

/** The base of the calculator's functions, with the constants they compare arguments against. */
public abstract class FunctionBase {

    public static final BigDecimal MINUS_ONE = BigDecimal.valueOf(-1L);
}
