/*
 * Holds a calculator function's parameter list, read once per instance from the annotations on the
 * concrete class, and uses it to answer laziness queries and to check numeric arguments before a
 * call. readParameters first collects list annotations (FunctionSignature, then ParameterSpecs).
 * Only when they add nothing does it fall back to one single-parameter annotation. parameterAt
 * maps indexes past the end onto the last parameter, so a trailing var-arg covers extra arguments.
 * An empty list turns off both laziness and validation.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The base of the calculator's functions: their parameters, read from the annotations on the
 * function's class, and the checks of the arguments before a call; also the constants that
 * functions compare arguments against.
 */
public abstract class FunctionBase implements Function {

    public static final BigDecimal MINUS_ONE = BigDecimal.valueOf(-1L);

    /**
     * getClass() returns the concrete subclass, so its annotations are read, not FunctionBase's;
     * this runs during each instance's field initialization.
     */
    private final List<FunctionParameterDefinition> parameters = readParameters(getClass());

    public List<FunctionParameterDefinition> getParameterDefinitions() {
        return parameters;
    }

    /** Arguments past the last parameter belong to it (a var-arg parameter). */
    private FunctionParameterDefinition parameterAt(int index) {
        // Example: with parameters [a, b], index 5 gives min(5, 1) = 1, which is b. On an empty
        // list this would call get(-1), so callers check isEmpty first.
        return parameters.get(Math.min(index, parameters.size() - 1));
    }

    @Override
    public boolean isParameterLazy(int index) {
        // The isEmpty test guards parameterAt against the empty list.
        return !parameters.isEmpty() && parameterAt(index).isLazy();
    }

    /** The parser has checked the number of arguments; this checks the non-zero and non-negative ones. */
    @Override
    public void validateArguments(FunctionCallContext context, NumericValue... arguments) throws EvaluationException {
        // The loop stops at once when no parameters are declared.
        for (int i = 0; i < arguments.length && !parameters.isEmpty(); i++) {
            FunctionParameterDefinition parameter = parameterAt(i);
            // Arguments that are not numbers skip both checks.
            if (!arguments[i].isNumber()) {
                continue;
            }
            // signum ignores scale, so 0.00 also counts as zero.
            if (parameter.isNonZero() && arguments[i].getNumberValue().signum() == 0) {
                throw new EvaluationException(context.getToken(), "Parameter must not be zero");
            }
            if (parameter.isNonNegative() && arguments[i].getNumberValue().signum() < 0) {
                throw new EvaluationException(context.getToken(), "Parameter must not be negative");
            }
        }
    }

    /** A list annotation names all parameters; otherwise a single-parameter annotation names the one. */
    private static List<FunctionParameterDefinition> readParameters(Class<?> type) {
        List<FunctionParameterDefinition> list = new ArrayList<>();
        FunctionSignature signature = type.getAnnotation(FunctionSignature.class);
        if (signature != null) {
            for (FunctionParam p : signature.value()) {
                list.add(new FunctionParameterDefinition(p.name(), p.isVarArg(), p.isLazy(), p.nonZero(), p.nonNegative()));
            }
            // An empty value list means the annotation's own name and flags describe the single
            // parameter; a non-empty list ignores them.
            if (signature.value().length == 0) {
                list.add(new FunctionParameterDefinition(signature.name(), signature.isVarArg(), signature.isLazy(), signature.nonZero(), signature.nonNegative()));
            }
        }
        ParameterSpecs specs = type.getAnnotation(ParameterSpecs.class);
        if (specs != null) {
            for (ParameterSpec p : specs.value()) {
                list.add(new FunctionParameterDefinition(p.name(), p.isVarArg(), p.isLazy(), p.nonZero(), p.nonNegative()));
            }
        }
        // The single-parameter annotations are consulted only when the list annotations gave
        // nothing.
        if (!list.isEmpty()) {
            return list;
        }
        FunctionParam param = type.getAnnotation(FunctionParam.class);
        ParameterSpec spec = type.getAnnotation(ParameterSpec.class);
        ParamSpec paramSpec = type.getAnnotation(ParamSpec.class);
        FunctionArgument argument = type.getAnnotation(FunctionArgument.class);
        FunctionName name = type.getAnnotation(FunctionName.class);
        // Only the first annotation present wins, in this order: FunctionParam, ParameterSpec,
        // ParamSpec, FunctionArgument, FunctionName.
        if (param != null) {
            list.add(new FunctionParameterDefinition(param.name(), param.isVarArg(), param.isLazy(), param.nonZero(), param.nonNegative()));
        } else if (spec != null) {
            list.add(new FunctionParameterDefinition(spec.name(), spec.isVarArg(), spec.isLazy(), spec.nonZero(), spec.nonNegative()));
        } else if (paramSpec != null) {
            list.add(new FunctionParameterDefinition(paramSpec.name(), paramSpec.isVarArg(), paramSpec.isLazy(), paramSpec.nonZero(), paramSpec.nonNegative()));
        } else if (argument != null) {
            list.add(new FunctionParameterDefinition(argument.name(), argument.isVarArg(), argument.isLazy(), argument.nonZero(), argument.nonNegative()));
        } else if (name != null) {
            // FunctionName carries only a name, so every flag is false.
            list.add(new FunctionParameterDefinition(name.name(), false, false, false, false));
        }
        // A class with none of these annotations gets an empty list.
        return list;
    }
}
