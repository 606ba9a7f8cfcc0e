package app.core

import android.graphics.RuntimeShader

/**
 * The gold laurel of the Pro screen: a vertical blend of the two background colours with the
 * laurel bitmap's shape in gold over it and its reflection, darker, under it. [resize] gives the
 * view's size; in_time (seconds) moves a light band across the gold.
 */
class LaurelGoldShader : RuntimeShader(SOURCE) {

    fun resize(width: Int, height: Int) {
        setFloatUniform("in_size", width.toFloat(), height.toFloat())
    }

    companion object {
        private const val SOURCE = """
uniform shader in_bitmap;
uniform float2 in_bitmap_size;
uniform shader in_bitmap_reflection;
uniform float2 in_bitmap_reflection_size;
layout(color) uniform half4 in_backgroundColor;
layout(color) uniform half4 in_backgroundColor2;
uniform float2 in_size;
uniform float in_time;

half4 main(float2 p) {
    float2 uv = p / max(in_size, float2(1.0));
    half4 color = mix(in_backgroundColor, in_backgroundColor2, half(uv.y));
    half4 gold = half4(0.83, 0.69, 0.22, 1.0);
    half band = half(0.15 * step(fract(uv.x - in_time * 0.1), 0.1));
    half front = in_bitmap.eval(clamp(p, float2(0.0), in_bitmap_size)).a;
    half back = in_bitmap_reflection.eval(clamp(p, float2(0.0), in_bitmap_reflection_size)).a;
    color = mix(color, gold * 0.5, back * 0.5);
    return mix(color, gold + band, front);
}
"""
    }
}
