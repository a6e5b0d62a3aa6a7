// Stand-in for the Play billing library internals (renamed under billing.*), which are not served: receives service answers.
package billing.service;

public class ResponseHandler {
}
