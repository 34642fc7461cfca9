// Stand-in for ExoPlayer's MediaCodecUtil.ScoreProvider, which the library keeps private: a codec's sort score.
package codec;

public interface ScoreProvider {
    int getScore(Object codecInfo);
}
