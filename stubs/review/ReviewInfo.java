// Stand-in for the Play in-app review library's ReviewInfo: what the Play Store's review service
// answers a request with. The stand-in Play Store has no review card, so it carries nothing.
package review;

public final class ReviewInfo {
}
