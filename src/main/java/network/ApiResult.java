package network;

/**
 * Result of one backend request: SuccessResult carries the payload, ErrorResult the
 * BusinessException that refused it (a network fault counts as one too).
 */
public interface ApiResult {
}
