/*
 * Evaluates a parsed expression tree against constants, variables and a configuration that sets
 * rounding, recursion limits and undefined-name handling. The source string is tokenized and
 * parsed on first need, and the tree is cached. evaluate walks the tree recursively through
 * evaluateNode, which dispatches on token kind to helpers for operators, functions, array indexes
 * and structure fields. Names resolve first from the case-insensitive constants map and then from
 * the VariableStore, which is where setVariable writes. Numeric values are rescaled after every
 * node and again once at the end.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.parser.ParseException;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class Expression {
  private Node parsedExpression;
  /**
   * Keyed case-insensitively, so "PI" and "pi" are one entry; seeded with the configuration's
   * constants and consulted before the store.
   */
  private final Map<String, NumericValue> variables = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
  private final String expressionString;
  private final CalculatorConfiguration configuration;
  /**
   * Obtained from the configuration's supplier in the constructor; holds the values written by
   * setVariable.
   */
  private final VariableStore store;

  /**
   * Reuses the source's parsed tree by reference, so the copy skips reparsing; its store comes
   * from a new supplier call rather than from the source.
   */
  public Expression(Expression expression) throws ParseException {
    this(expression.getExpressionString(), expression.getConfiguration());
    parsedExpression = expression.getParsedExpression();
  }

  public Expression(String expressionString) {
    this(expressionString, CalculatorConfiguration.defaultConfig());
  }

  public Expression(String expressionString, CalculatorConfiguration configuration) {
    this.expressionString = expressionString;
    this.configuration = configuration;
    this.store = configuration.getVariableStoreSupplier().get();
    variables.putAll(configuration.getConstants());
  }

  /**
   * Lazy parameters receive the raw child subtree wrapped by toValue instead of its result,
   * leaving the function to evaluate it; arguments are validated before evaluate is called.
   */
  private NumericValue evaluateFunction(Node node, FunctionCallContext token, int depth) throws EvaluationException {
    List<NumericValue> values = new ArrayList<>();
    for (int i = 0; i < node.getChildren().size(); i++) {
      if (token.getFunction().isParameterLazy(i)) {
        values.add(toValue(node.getChildren().get(i)));
      } else {
        values.add(evaluateNode(node.getChildren().get(i), depth + 1));
      }
    }
    NumericValue[] parameters = values.toArray(new NumericValue[0]);
    Function function = token.getFunction();
    function.validateArguments(token, parameters);
    return function.evaluate(this, token, parameters);
  }

  private BigDecimal applyScale(BigDecimal value, int decimalPlaces) {
    return value.setScale(decimalPlaces, this.configuration.getMathContext().getRoundingMode());
  }

  /**
   * Pre-order: each node comes before its children, and subtrees follow in child order.
   */
  private List<Node> flattenTree(Node treeRootNode) {
    List<Node> list = new ArrayList<>();
    list.add(treeRootNode);
    for (Node child : treeRootNode.getChildren()) {
      list.addAll(flattenTree(child));
    }
    return list;
  }

  private NumericValue evaluateArrayAccess(Node node, int depth) throws EvaluationException {
    NumericValue value1 = evaluateNode(node.getChildren().get(0), depth + 1);
    NumericValue value2 = evaluateNode(node.getChildren().get(1), depth + 1);
    // The index is truncated by intValue, so 1.9 reads element 1; valid indexes run from 0 to size
    // minus one, so index 3 on a three-element array throws.
    if (!value1.isArray() || !value2.isNumber())
      throw EvaluationException.ofUnsupportedDataTypeInOperation(node.getToken().getToken());
    if (value2.getNumberValue().intValue() < 0 || value2.getNumberValue().intValue() >= value1.getArray().size())
      throw new EvaluationException(node.getToken().getToken(), String.format("Index %d out of bounds for array of length %d", value2.getNumberValue().intValue(), value1.getArray().size()));
    return value1.getArray().get(value2.getNumberValue().intValue());
  }

  /**
   * Entries in the variables map shadow the store; an unknown name yields EMPTY only when
   * undefined variables are allowed, otherwise it throws.
   */
  private NumericValue resolveVariable(FunctionCallContext token) throws EvaluationException {
    NumericValue value = variables.get(token.getValue());
    if (value == null) {
      value = getStore().get(token.getValue());
    }
    if (value == null) {
      if (this.configuration.isAllowUndefinedVariables()) return NumericValue.EMPTY;
      throw new EvaluationException(token.getToken(), LogMessages2.format("Variable or constant value for '", token.getValue(), "' not found"));
    }
    return value;
  }

  private NumericValue evaluateNode(Node node, int depth) throws EvaluationException {
    // Depth rises by one when passed to a helper and again for that helper's children, so an infix
    // node at depth 0 evaluates its operands at depth 2.
    if (depth > this.configuration.getMaxRecursionDepth()) {
      throw new EvaluationException(node.getToken().getToken(), "Max recursion depth exceeded");
    }
    FunctionCallContext token = node.getToken();
    NumericValue value;

    switch (token.getKind()) {
      case NUMBER_LITERAL -> value = NumericValue.parseNumber(token.getValue(), this.configuration.getMathContext());
      case STRING_LITERAL -> value = NumericValue.ofString(token.getValue());
      case VARIABLE_OR_CONSTANT -> {
        value = resolveVariable(token);
        // A variable holding an expression is evaluated as a subtree in place, which also counts
        // against the depth limit.
        if (value.isExpression()) {
          value = evaluateNode(value.getExpression(), depth + 1);
        }
      }
      case PREFIX_OPERATOR, POSTFIX_OPERATOR -> value = token.getOperator().evaluate(this, token, evaluateNode(node.getChildren().get(0), depth + 1));
      case INFIX_OPERATOR -> value = evaluateInfixOperator(node, token, depth + 1);
      case ARRAY_INDEX -> value = evaluateArrayAccess(node, depth + 1);
      case STRUCTURE_SEPARATOR -> value = evaluateStructureAccess(node, depth + 1);
      case FUNCTION -> value = evaluateFunction(node, token, depth + 1);
      default -> throw new EvaluationException(token.getToken(), "Unexpected evaluation token: " + token);
    }

    // -1 disables intermediate rounding; otherwise every numeric node result is set to that scale
    // with the context's rounding mode, so 2 places turns 1.5 into 1.50.
    if ((value.isNumber()) && this.configuration.getDecimalPlacesIntermediate() != -1) {
      return NumericValue.ofNumber(applyScale(value.getNumberValue(), this.configuration.getDecimalPlacesIntermediate()));
    }
    return value;
  }

  private NumericValue evaluateStructureAccess(Node node, int depth) throws EvaluationException {
    NumericValue sourceValue = evaluateNode(node.getChildren().get(0), depth + 1);
    // The field name is the second child's token text and is never evaluated.
    FunctionCallContext fieldValue = node.getChildren().get(1).getToken();
    var fieldName = fieldValue.getValue();
    if (sourceValue.isStructure()) {
      if (!sourceValue.getStructure().containsKey(fieldName)) {
        if (this.configuration.isAllowUndefinedVariables()) return NumericValue.EMPTY;
        throw new EvaluationException(fieldValue.getToken(), LogMessages2.format("Field '", fieldName, "' not found in structure"));
      }
      return sourceValue.getStructure().get(fieldName);

    } else if (sourceValue.isNull() && this.configuration.isAllowUndefinedVariables()) {
      return NumericValue.EMPTY;
    } else {
      throw EvaluationException.ofUnsupportedDataTypeInOperation(node.getToken().getToken());
    }
  }

  private NumericValue evaluateInfixOperator(Node node, FunctionCallContext token, int depth) throws EvaluationException {
    NumericValue value1, value2;
    Operator operator = token.getOperator();
    // Lazy operators get both operand subtrees unevaluated, as with lazy function parameters.
    if (operator.isLazy()) {
      value1 = toValue(node.getChildren().get(0));
      value2 = toValue(node.getChildren().get(1));
    } else {
      value1 = evaluateNode(node.getChildren().get(0), depth + 1);
      value2 = evaluateNode(node.getChildren().get(1), depth + 1);
    }
    return operator.evaluate(this, token, value1, value2);
  }

  public CalculatorConfiguration getConfiguration() {
    return configuration;
  }

  public Expression withVariable(String string, Object object) {
    return setVariable(string, object);
  }

  public VariableStore getStore() {
    return this.store;
  }

  public Expression withVariables(Map<String, ?> env) {
    for (Map.Entry<String, ?> entry : env.entrySet()) {
      setVariable(entry.getKey(), entry.getValue());
    }
    return this;
  }

  public List<Node> getAllNodes() throws ParseException {
    return flattenTree(getParsedExpression());
  }

  public NumericValue toValue(Object result) {
    return NumericValue.fromObject(result, configuration);
  }

  public Expression copy() throws ParseException {
    return new Expression(this);
  }

  /**
   * Parses the given text with this configuration without caching it or touching this expression's
   * own tree.
   */
  public Node parse(String expr) throws ParseException {
    Tokenizer tokenizer = new Tokenizer(expr, configuration);
    Parser parser = new Parser(expr, tokenizer.tokenize(), configuration);
    return parser.parse();
  }

  /**
   * Checks only the variables map, so names already put in the store still appear here;
   * getMissingVariables filters those out.
   */
  public Set<String> getUndefinedVariables() throws ParseException {
    Set<String> all = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    for (Node node : getAllNodes()) {
      if (node.getToken().getKind() == FunctionCallContext.TokenKind.VARIABLE_OR_CONSTANT &&
              !variables.containsKey(node.getToken().getValue())) {
        all.add(node.getToken().getValue());
      }
    }
    return all;
  }

  public void validate() throws ParseException {
    getParsedExpression();
  }

  public Map<String, NumericValue> getVariables() {
    // Returns the live map, so changes made by callers affect later lookups.
    return variables;
  }

  public NumericValue ofDouble(double c){
    return toValue(c);
  }

  public NumericValue evaluate() throws EvaluationException, ParseException {
    NumericValue result = evaluateNode(getParsedExpression(), 0);
    if (result.isNumber()) {

      var valueOfResult = result.getNumberValue();

      // Final rounding to the result scale, applied after any intermediate rounding.
      if (this.configuration.getDecimalPlacesResult() != -1) {
        valueOfResult = applyScale(valueOfResult, this.configuration.getDecimalPlacesResult());
      }

      if (this.configuration.isStripTrailingZeros()) {
        // Zero becomes 0 with scale 0, so 0.000 yields 0, while a nonzero 2.500 strips to 2.5.
        valueOfResult =
                valueOfResult.signum() == 0
                        ? new BigDecimal(BigInteger.ZERO, 0)
                        : valueOfResult.stripTrailingZeros();
      }

      return NumericValue.ofNumber(valueOfResult);
    } else {
      return result;
    }
  }

  public Set<String> getMissingVariables() throws ParseException {
    Set<String> missingVars = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    for (String name : getUndefinedVariables()) {
      if (getStore().get(name) == null) {
        missingVars.add(name);
      }
    }
    return missingVars;
  }

  public Node getParsedExpression() throws ParseException {
    // Parsed once and cached for later calls and validate; a ParseException leaves the field null,
    // so the next call tries again.
    if (this.parsedExpression == null) {
      Tokenizer tokenizer = new Tokenizer(this.expressionString, configuration);
      this.parsedExpression = new Parser(this.expressionString, tokenizer.tokenize(), configuration).parse();
    }
    return parsedExpression;
  }

  public String getExpressionString() {
    return expressionString;
  }

  public Expression setVariable(String name, Object result) {
    // A name already in the variables map, such as a constant, is removed when overwriting is
    // allowed; otherwise a warning is logged and null is returned instead of this.
    if (variables.containsKey(name)) {
      if (this.configuration.isAllowOverwriteConstants()) {
        variables.remove(name);
      } else {
        Logger3.warn(LogMessages2.format("Can't set value for constant '", name, "'"));
        return null;
      }
    }
    // The value goes to the store, not the variables map, so resolveVariable finds it only after
    // the map misses.
    getStore().put(name, toValue(result));
    return this;
  }

  public NumericValue evaluateTree(Node tree) throws EvaluationException {
    // Starts depth at 0 and skips the final result rounding and zero stripping that evaluate
    // applies.
    return evaluateNode(tree, 0);
  }
}
