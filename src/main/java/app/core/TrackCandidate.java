/*
 * Scores one track of a track group against selection parameters and the device's system locales
 * so that candidates can be ranked and filtered. The constructor derives every score once from the
 * format and the support bits in trackSupport. compareCandidates then walks those fields in a
 * fixed priority order, while getSelectionLevel and isSameTrack let the base type decide
 * eligibility and whether two candidates can be treated as one track.
 */
package app.core;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Objects;

public final class TrackCandidate extends TrackCandidateBase implements Comparable {
    public final int channelScore;
    public final String groupId;
    public final int height;
    public final boolean isForced;
    public final boolean isImmersiveCodec;
    public final boolean isLanguageIgnored;
    public final boolean isSelectionFlagged;
    public final boolean isSupported;
    public final int languageScore;
    public final int localeIndex;
    public final int localeScore;
    public final int mimeTypeIndex;
    public final TrackSelectionParams requestParams;
    public final int roleScore;
    public final int sampleRate;
    public final int selectionLevel;
    public final int width;
    public final boolean isDefaultFlag;
    public final boolean hasValidBitrate;
    public final boolean withinLimits;
    public final int preferredLanguageIndex;

    public TrackCandidate(int rendererIndex, TrackGroupInfo trackGroup, int trackIndex, TrackSelectionParams params, int trackSupport, boolean isDefaultOption, FormatFilter filter, int preferredMimeType) {
        super(rendererIndex, trackGroup, trackIndex);
        this.requestParams = params;
        boolean preferHighResolution = params.preferHighResolution;
        ServiceFactory preferredMimeTypes = params.preferredMimeTypes;
        ServiceFactory preferredLanguages = params.preferredLanguages;
        // Support bits that must overlap trackSupport for selection level 2: 16 always, plus 8
        // when high resolution is preferred.
        int supportMask = preferHighResolution ? 24 : 16;
        this.isLanguageIgnored = false;
        this.groupId = LanguageUtil.normalizeLanguage(format.language);
        this.isSupported = BitFlags.isFlagSet(trackSupport, false);
        int matchedScore = 0;
        int matchedIndex = Integer.MAX_VALUE;
        // Takes the first preferred language whose score is positive, so list order decides; with
        // no match the index stays Integer.MAX_VALUE and the score 0.
        for (int j = 0; j < preferredLanguages.size(); j++) {
            int score = LanguageUtil.computeLanguageScore(format, (String) preferredLanguages.get(j), false);
            if (score > 0) {
                matchedIndex = j;
                matchedScore = score;
                break;
            }
        }
        this.preferredLanguageIndex = matchedIndex;
        this.languageScore = matchedScore;
        this.roleScore = (format.roleFlags != 0 && format.roleFlags == 0) ? Integer.MAX_VALUE : Integer.bitCount(0);
        this.channelScore = LanguageUtil.computeChannelScore(format, params.preferredChannelCount);
        this.hasValidBitrate = format.roleFlags == 0 || (format.roleFlags & 1) != 0;
        this.isDefaultFlag = (format.selectionFlags & 1) != 0;
        // Object-based (immersive) audio formats
        String sampleMime = format.sampleMime;
        boolean immersive;
        if (sampleMime != null) {
            switch (sampleMime) {
                case "audio/eac3-joc":
                case "audio/ac4":
                case "audio/iamf":
                    immersive = true;
                    break;
                default:
                    immersive = false;
                    break;
            }
        } else {
            immersive = false;
        }
        this.isImmersiveCodec = immersive;
        this.width = format.width;
        this.height = format.height;
        this.sampleRate = format.sampleRate;
        // -1 means the value is unknown and passes the limit: a sample rate of -1 passes, while
        // 48000 against a maxSampleRate of 44100 fails. The filter must also accept the format.
        this.withinLimits = (this.sampleRate == -1 || this.sampleRate <= params.maxSampleRate) && (this.width == -1 || this.width <= params.maxWidth) && filter.apply(format);
        // The split limit of -1 keeps trailing empty entries; each tag is normalized before
        // scoring, and as with the preferred list the first positive match wins.
        String[] languageTags = Resources.getSystem().getConfiguration().getLocales().toLanguageTags().split(",", -1);
        for (int i = 0; i < languageTags.length; i++) {
            languageTags[i] = app.core.Constants.normalizeLanguageTag(languageTags[i]);
        }
        int localeScore = 0;
        int localeIndex = Integer.MAX_VALUE;
        for (int l = 0; l < languageTags.length; l++) {
            int score2 = LanguageUtil.computeLanguageScore(format, languageTags[l], this.isLanguageIgnored);
            if (score2 > 0) {
                localeScore = score2;
                localeIndex = l;
                break;
            }
        }
        this.localeIndex = localeIndex;
        this.localeScore = localeScore;
        int mimeTypeIndex = Integer.MAX_VALUE;
        for (int k = 0; k < preferredMimeTypes.size(); k++) {
            // Exact, case-sensitive match of the sample MIME type; a null MIME type never matches
            // and keeps the index at Integer.MAX_VALUE.
            if (this.format.sampleMime != null && this.format.sampleMime.equals(preferredMimeTypes.get(k))) {
                mimeTypeIndex = k;
                break;
            }
        }
        this.mimeTypeIndex = mimeTypeIndex;
        // Of bits 128 and 256, only 128 may be set: 128 gives true, 384 gives false.
        this.isSelectionFlagged = (trackSupport & 384) == 128;
        this.isForced = (trackSupport & 64) == 64;
        boolean withinLimits = this.withinLimits;
        TrackSelectionParams params2 = this.requestParams;
        // Level 0 when trackSupport fails the adaptiveAllowed check, or when neither this
        // candidate nor the params are within limits. Level 2 needs all of: support, within
        // limits, a known sample rate, forceAllowMixedMime or a non-default option, and a
        // supportMask bit in trackSupport; otherwise level 1. For example, trackSupport 8 without
        // high resolution gives 8 & 16 = 0, so at most level 1.
        this.selectionLevel = BitFlags.isFlagSet(trackSupport, params2.adaptiveAllowed) ? (!(withinLimits || params2.withinLimits) ? 0 : (!BitFlags.isFlagSet(trackSupport, false) || !withinLimits || this.format.sampleRate == -1 || !(params2.forceAllowMixedMime || !isDefaultOption) || (supportMask & trackSupport) == 0) ? 1 : 2) : 0;
    }

    @Override // app.core.TrackCandidateBase
    public final int getSelectionLevel() {
        return this.selectionLevel;
    }

    public final int compareCandidates(TrackCandidate other) {
        ValueOrdering ordering;
        boolean z = this.isSupported;
        // The ordering for width, height and sample rate depends only on this candidate: natural
        // when it is supported and within limits, reversed otherwise.
        if (this.withinLimits && z) {
            ordering = LanguageUtil.ordering;
        } else {
            ordering = LanguageUtil.ordering.reverse();
        }
        boolean z2 = other.isSupported;
        int sampleRate2 = other.sampleRate;
        ComparisonChain result = ComparisonChain.START.compare(z, z2);
        Integer valueOf = this.preferredLanguageIndex;
        Integer valueOf2 = other.preferredLanguageIndex;
        // Fields compare in priority order and the first difference decides; several of them use
        // ComparisonOrder.instance rather than natural int order.
        ComparisonChain compare = result.compare(valueOf, valueOf2, ComparisonOrder.instance).compare(this.languageScore, other.languageScore).compare(this.roleScore, other.roleScore).compare(this.channelScore, other.channelScore, ComparisonOrder.instance).compare(this.isDefaultFlag, other.isDefaultFlag).compare(this.hasValidBitrate, other.hasValidBitrate).compare(this.localeIndex, other.localeIndex, ComparisonOrder.instance).compare(this.localeScore, other.localeScore).compare(this.withinLimits, other.withinLimits).compare(this.mimeTypeIndex, other.mimeTypeIndex, ComparisonOrder.instance).compare(this.isSelectionFlagged, other.isSelectionFlagged).compare(this.isForced, other.isForced).compare(this.isImmersiveCodec, other.isImmersiveCodec).compare(this.width, other.width, ordering).compare(this.height, other.height, ordering);
        // Sample rate breaks ties only between candidates with the same normalized language,
        // including two null languages.
        if (!Objects.equals(this.groupId, other.groupId)) {
            return compare.result();
        }
        return compare.compare(Integer.valueOf(this.sampleRate), Integer.valueOf(sampleRate2), ordering).result();
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Any argument other than a TrackCandidate throws ClassCastException.
        return compareCandidates((TrackCandidate) obj);
    }

    @Override // app.core.TrackCandidateBase
    public final boolean isSameTrack(TrackCandidateBase trackCandidateBase) {
        TrackCandidate trackCandidate = (TrackCandidate) trackCandidateBase;
        // isLanguageIgnored is always false here, so both width and a non-null sample MIME type
        // must match; an unknown width or height (-1) never counts as the same track.
        if (this.format.width != -1 && this.format.width == trackCandidate.format.width && (this.isLanguageIgnored || (this.format.sampleMime != null && TextUtils.equals(this.format.sampleMime, trackCandidate.format.sampleMime)))) {
            return this.format.height != -1 && this.format.height == trackCandidate.format.height && this.isSelectionFlagged == trackCandidate.isSelectionFlagged && this.isForced == trackCandidate.isForced;
        }
        return false;
    }
}
