package app.core;

import com.ezylang.evalex.parser.ASTNode;

import java.util.ArrayList;
import java.util.List;

/** A node of a parsed calculator expression: EvalEx's tree node, with its token and children. */
public final class Node {
    private final ASTNode node;
    private final FunctionCallContext token;
    private final List<Node> children = new ArrayList<>();

    public Node(ASTNode node) {
        this.node = node;
        this.token = new FunctionCallContext(node.getToken());
        for (ASTNode child : node.getParameters()) {
            children.add(new Node(child));
        }
    }

    public FunctionCallContext getToken() {
        return token;
    }

    public List<Node> getChildren() {
        return children;
    }

    ASTNode getTree() {
        return node;
    }
}
