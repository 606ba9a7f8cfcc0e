package app.core;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.operators.OperatorIfc;
import com.ezylang.evalex.parser.ASTNode;

/** An operator of the calculator: one of EvalEx's, evaluated by EvalEx on the calculator's values. */
public final class Operator {
    private final OperatorIfc definition;

    public Operator(OperatorIfc definition) {
        this.definition = definition;
    }

    /** A lazy operator gets its operands as unevaluated trees. */
    public boolean isLazy() {
        return definition.isOperandLazy();
    }

    public NumericValue evaluate(Expression expression, FunctionCallContext context, NumericValue... operands) throws EvaluationException {
        return NumericValue.fromEvalEx(definition.evaluate(new Context(expression), context.getToken(), NumericValue.toEvalEx(operands)));
    }

    /**
     * EvalEx's view of the calculator's expression: its operators and functions read the
     * configuration from it, and evaluate lazy operands through the calculator's own tree walk.
     */
    static final class Context extends com.ezylang.evalex.Expression {
        final Expression owner;

        Context(Expression owner) {
            super(owner.getExpressionString(), owner.getConfiguration().getEvalEx());
            this.owner = owner;
        }

        @Override
        public EvaluationValue evaluateSubtree(ASTNode node) throws EvaluationException {
            return owner.evaluateTree(new Node(node)).toEvalEx();
        }
    }
}
