#version 150

uniform sampler2D DiffuseSampler;
uniform float Intensity;
uniform float GameTime;

in vec2 texCoord;

out vec4 fragColor;

// Shifts the image sideways by a small wave that rises through the screen, scaled by Intensity.
void main() {
    float wave = sin(texCoord.y * 60.0 + GameTime * 6.2831853) * 0.002 * Intensity;
    fragColor = texture(DiffuseSampler, texCoord + vec2(wave, 0.0));
}
