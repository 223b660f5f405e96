function [a, b, rmse] = fittingWithab(x, y, a0, b0)
% FITTINGWITHAB  Least-squares fit of y = a*exp(b*x) to the points (x, y),
% started from a0, b0; rmse is the root mean square of the residuals.
x = x(:);
y = y(:);
residuals = @(p) p(1) * exp(p(2) * x) - y;
options = optimset('TolX', 1e-10, 'TolFun', 1e-14, 'MaxIter', 1e5, 'MaxFunEvals', 1e5);
p = fminsearch(@(p) sum(residuals(p) .^ 2), [a0, b0], options);
a = p(1);
b = p(2);
rmse = sqrt(mean(residuals(p) .^ 2));
end
