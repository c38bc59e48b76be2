/*
 * Supplies gRPC's "round_robin" load-balancing policy, creating a RoundRobinLoadBalancer for each
 * channel helper; gRPC picks among registered providers by policy name, availability and priority.
 */
package roundrobin;

import java.util.Map;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.NameResolver;

/** Provides the "round_robin" load-balancing policy. */
public final class RoundRobinLoadBalancerProvider extends LoadBalancerProvider {

  public static final int defaultIndex= 0;

  @Override
  public LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
    return new RoundRobinLoadBalancer(helper);
  }

  @Override
  public String getPolicyName() {
    return "round_robin";
  }

  @Override
  public int getPriority() {
    // When several available providers share a policy name, gRPC uses the highest priority.
    return 5;
  }

  @Override
  public boolean isAvailable() {
    return true;
  }

  @Override
  public NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> rawConfig) {
    // Ignores rawConfig and returns the same fixed string as the config every time.
    return NameResolver.ConfigOrError.fromConfig("no service config");
  }
}
