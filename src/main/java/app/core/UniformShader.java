package app.core;

import android.graphics.RuntimeShader;

/**
 * The sparkles of the Pro screen: a blend of the two background colours, with sparkles in the
 * highlight colour where the tiled noise bitmap is bright, pixelated by in_pixelate and a grid of
 * in_gridNum; in_time (seconds) lets them twinkle.
 */
public class UniformShader extends RuntimeShader {

    private static final String SOURCE = ""
            + "uniform shader in_noise_bitmap;\n"
            + "uniform float2 in_noise_bitmap_size;\n"
            + "layout(color) uniform half4 in_color;\n"
            + "layout(color) uniform half4 in_backgroundColor;\n"
            + "layout(color) uniform half4 in_backgroundColor2;\n"
            + "uniform float in_gridNum;\n"
            + "uniform float in_pixelate;\n"
            + "uniform float2 in_size;\n"
            + "uniform float in_time;\n"
            + "half4 main(float2 p) {\n"
            + "    float2 cell = max(in_pixelate, 1.0) / max(in_gridNum, 0.01) * float2(1.0);\n"
            + "    float2 q = floor(p / cell) * cell;\n"
            + "    float2 uv = q / max(in_size, float2(1.0));\n"
            + "    half4 color = mix(in_backgroundColor, in_backgroundColor2, half(uv.y));\n"
            + "    half n = in_noise_bitmap.eval(mod(q, max(in_noise_bitmap_size, float2(1.0)))).r;\n"
            + "    half twinkle = half(0.5 + 0.5 * sin(in_time * 3.0 + float(n) * 20.0));\n"
            + "    return mix(color, in_color, step(half(0.8), n) * twinkle);\n"
            + "}\n";

    public UniformShader() {
        super(SOURCE);
    }

    /** The time of the animation, in seconds. */
    public void setTime(float seconds) {
        setFloatUniform("in_time", seconds);
    }

    /** The size of the view that the shader fills. */
    public void setSize(int width, int height) {
        setFloatUniform("in_size", width, height);
    }
}
