package app.core;

/** The modifier node that a Key's element holds (KeyNodeHolder hands it out). */
public class AnimationNode extends AnimationEvaluator {
}
