package app.core;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.FunctionIfc;
import com.ezylang.evalex.parser.Token;

import java.util.ArrayList;
import java.util.List;

/**
 * A function of the calculator: which parameters are evaluated lazily, the checks its arguments
 * pass, and its evaluation.
 */
public interface Function {
    boolean isParameterLazy(int index);

    void validateArguments(FunctionCallContext context, NumericValue... arguments) throws EvaluationException;

    NumericValue evaluate(Expression expression, FunctionCallContext context, NumericValue... arguments) throws EvaluationException;

    /** The function that a token names: the calculator's own, or one of EvalEx's, handed on to. */
    static Function of(FunctionIfc definition) {
        return definition instanceof Registered ? ((Registered) definition).function : new Library(definition);
    }

    /** One of the calculator's functions in EvalEx's dictionary, so that its tokenizer and parser know it. */
    final class Registered implements FunctionIfc {
        final FunctionBase function;
        private final List<com.ezylang.evalex.functions.FunctionParameterDefinition> parameters = new ArrayList<>();

        public Registered(FunctionBase function) {
            this.function = function;
            for (FunctionParameterDefinition parameter : function.getParameterDefinitions()) {
                parameters.add(com.ezylang.evalex.functions.FunctionParameterDefinition.builder()
                        .name(parameter.getName()).isVarArg(parameter.isVarArg()).isLazy(parameter.isLazy())
                        .nonZero(parameter.isNonZero()).nonNegative(parameter.isNonNegative()).build());
            }
        }

        @Override
        public List<com.ezylang.evalex.functions.FunctionParameterDefinition> getFunctionParameterDefinitions() {
            return parameters;
        }

        @Override
        public void validatePreEvaluation(Token token, EvaluationValue... values) throws EvaluationException {
            function.validateArguments(new FunctionCallContext(token), NumericValue.fromEvalEx(values));
        }

        /** EvalEx evaluates it only inside the calculator's expression, through Operator.Context. */
        @Override
        public EvaluationValue evaluate(com.ezylang.evalex.Expression expression, Token token, EvaluationValue... values) throws EvaluationException {
            Expression owner = ((Operator.Context) expression).owner;
            return function.evaluate(owner, new FunctionCallContext(token), NumericValue.fromEvalEx(values)).toEvalEx();
        }

        @Override
        public boolean hasVarArgs() {
            return !parameters.isEmpty() && parameters.get(parameters.size() - 1).isVarArg();
        }
    }

    /** One of EvalEx's own functions, evaluated by EvalEx on the calculator's values. */
    final class Library implements Function {
        private final FunctionIfc definition;

        Library(FunctionIfc definition) {
            this.definition = definition;
        }

        @Override
        public boolean isParameterLazy(int index) {
            return definition.isParameterLazy(index);
        }

        @Override
        public void validateArguments(FunctionCallContext context, NumericValue... arguments) throws EvaluationException {
            definition.validatePreEvaluation(context.getToken(), NumericValue.toEvalEx(arguments));
        }

        @Override
        public NumericValue evaluate(Expression expression, FunctionCallContext context, NumericValue... arguments) throws EvaluationException {
            return NumericValue.fromEvalEx(definition.evaluate(new Operator.Context(expression), context.getToken(), NumericValue.toEvalEx(arguments)));
        }
    }
}
